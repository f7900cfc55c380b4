/*
 * A function object that can be passed as a builder lambda for modern audio settings; its empty
 * body keeps every default.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioSettings

object ConfigureModernAudioSettings : (AmaliaPlayerModernAudioSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerModernAudioSettings.Builder) {
        // Use builder to override default settings
    }
}
