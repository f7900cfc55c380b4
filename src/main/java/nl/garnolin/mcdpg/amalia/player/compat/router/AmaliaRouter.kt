package nl.garnolin.mcdpg.amalia.player.compat.router

import android.content.Context
import android.content.Intent
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.core.AmaliaRouterLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

/**
 * Entry point that forwards fullscreen routing to the legacy router, keeping callers off the
 * legacy package.
 */
public object AmaliaRouter {

    /**
     * Sets a custom fullscreen intent creator.
     *
     * @param value a function that receives a [Context] and returns the [Intent] to start fullscreen.
     */
    public fun setFullscreenIntentCreator(value: ((Context) -> Intent)?) {
        AmaliaRouterLegacy.setFullscreenIntentCreator(value)
    }

    /**
     * Does nothing when the manager is null or has no source loaded, so it is safe to call before
     * playback is set up.
     */
    public fun requestFullscreen(playerManager: PlayerManager?, startupMode: String = "STARTUP_MODE_FROM_CONTROLS") {
        playerManager?.src?.let {
            startFullscreen(it, playerManager.key, startupMode)
        }
    }

    public fun startFullscreen(mediaSource: AmaliaMediaSource, playerKey: String, startupMode: String) {
        AmaliaRouterLegacy.startFullscreen(mediaSource, playerKey, startupMode)
    }
}
