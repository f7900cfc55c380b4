/*
 * Opens the fullscreen audio player by starting the factory's audio player intent from an
 * activity.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.router

import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle

internal class MiniplayerMediaRouter(
    private val audioIntentFactory: MCDPGAudioIntentFactory,
    private val lifecycle: AmaliaLifecycle = AmaliaLifecycle
) {

    fun openFullscreenPlayer() {
        // The intent is both built and started inside the block that receives the activity.
        lifecycle.withActivity {
            val audioIntent = audioIntentFactory.createAudioPlayerIntent()
            it.startActivity(audioIntent)
        }
    }
}
