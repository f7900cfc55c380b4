/*
 * Configuration hook for the audio playback settings builder that returns with the builder left as
 * it was.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackSettings

private object AmaliaConfigurationConfigure24 : (AmaliaAudioPlaybackSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaAudioPlaybackSettings.Builder) = Unit
}
