package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import androidx.media3.session.MediaController

/**
 * Holds the [MediaController] that is used as the shared media player for all audio.
 */
internal class SharedMediaControllerHolder(
    private val mediaControllerConnection: MediaControllerFetcher
) {
    // The controller that us used to interact with the AudioPlayerService.
    private var sharedMediaController: MediaController? = null

    // Connect to the AudioPlayerService and fetch the MediaController.
    // Call this early in the app lifecycle to ensure the controller is ready when needed.
    fun connect() {
        // Fetch results are written on the future's completion thread.
        mediaControllerConnection.fetchController {
            sharedMediaController = it
        }
    }

    // Provide access to the MediaController safely, and connect if not already connected.
    fun withController(block: (MediaController) -> Unit) {
        // Check in memory if we already have the MediaController instance
        val sharedMediaController = sharedMediaController
        // While the first fetch is pending, each call adds its own listener; all blocks run once
        // the shared future completes.
        if (sharedMediaController != null) {
            // If this case occurs we know the MediaController is already initialised:
            // all functions can be called synchronously
            block(sharedMediaController)
        } else {
            // If the MediaController was not already initialised we can perform an async call to the
            // MediaController to get it and set it in memory
            mediaControllerConnection.fetchController { newController ->
                this.sharedMediaController = newController
                // Caches the controller so later calls run their block synchronously.
                block(newController)
            }
        }
    }
}
