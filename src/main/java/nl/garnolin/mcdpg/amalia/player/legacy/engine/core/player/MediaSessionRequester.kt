package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import android.content.Context

/**
 * Keeps track of all registered [MediaSessionRequestListener]s and triggers them on [requestSession]
 */
public class MediaSessionRequester {

    private val listeners = mutableListOf<MediaSessionRequestListener>()

    /**
     * @param listener the [MediaSessionRequestListener] to trigger on [requestSession]
     */
    public fun addListener(listener: MediaSessionRequestListener) {
        listeners.add(listener)
    }

    /**
     * @param context the current [Context]
     * @param playerManager the [PlayerManagerLegacy] that requested the session
     */
    public fun requestSession(context: Context, playerManager: PlayerManagerLegacy) {
        // Listeners run in registration order; with none registered the request does nothing.
        listeners.forEach { listener ->
            listener.onSessionRequested(context, playerManager)
        }
    }
}
