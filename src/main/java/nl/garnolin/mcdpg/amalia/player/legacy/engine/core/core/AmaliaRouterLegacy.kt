/*
 * Opens a fullscreen activity for a player's media source. It relies on an intent factory set from
 * outside and on the activity that AmaliaLifecycle tracks. requestFullscreen takes the source and
 * key from a player manager and passes them to startFullscreen. startFullscreen puts the startup
 * mode, media source and player key into the intent as extras. Nothing is launched until a
 * non-null creator has been set.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle

object AmaliaRouterLegacy {
    /**
     * Shared process-wide state; while it is null, startFullscreen launches nothing.
     */
    private var fullscreenIntentCreator: ((Context) -> Intent)? = null

    fun setFullscreenIntentCreator(fullscreenIntentCreator: ((Context) -> Intent)?) {
        AmaliaRouterLegacy.fullscreenIntentCreator = fullscreenIntentCreator
    }

    /**
     * Does nothing when there is no current activity.
     */
    fun startFullscreen(mediaSource: AmaliaMediaSource, playerKey: String, startupMode: String) {
        (AmaliaLifecycle.currentActivity.get() as Activity?)?.let { activity ->
            val activityContext = activity as Context

            val fullscreenIntent = fullscreenIntentCreator?.invoke(activityContext)?.apply {
                putExtra("ARG_STARTUP_MODE", startupMode)
                putExtra("ARG_MEDIASOURCE", mediaSource)
                putExtra("ARG_PLAYER_KEY", playerKey)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }

            // Zero for both the enter and exit resources requests no transition animation.
            activity.overridePendingTransition(0, 0)
            fullscreenIntent?.let { activity.startActivity(it) }
        }
    }

    fun requestFullscreen(
        playerManager: PlayerManagerLegacy?,
        startupMode: String = "STARTUP_MODE_FROM_CONTROLS"
    ) {
        // A null manager, or a manager without a src, leads to no action.
        playerManager?.let {
            it.src?.let { mediaSource ->
                startFullscreen(mediaSource = mediaSource, playerKey = it.key, startupMode = startupMode)
            }
        }
    }
}
