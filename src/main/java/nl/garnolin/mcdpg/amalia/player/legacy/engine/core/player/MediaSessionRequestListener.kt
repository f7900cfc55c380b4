package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import android.content.Context

/**
 * Listens for a request for a new media session.
 */
public fun interface MediaSessionRequestListener {
    /**
     * @param context the current [Context]
     * @param playerManager the [PlayerManagerLegacy] that requested the session
     */
    public fun onSessionRequested(context: Context, playerManager: PlayerManagerLegacy)
}
