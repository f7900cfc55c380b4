/*
 * Configuration hook for the audio queue settings builder that returns with the builder left as it
 * was.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.audio.queue.AmaliaAudioQueueSettings

private object AmaliaConfigurationConfigure23 : (AmaliaAudioQueueSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaAudioQueueSettings.Builder) = Unit
}
