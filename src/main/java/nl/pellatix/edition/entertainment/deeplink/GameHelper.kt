/*
 * Builds the Intent that opens a game overlay by handing everything to the overlay factory.
 */
package nl.pellatix.edition.entertainment.deeplink

import android.content.Context
import android.content.Intent

import nl.garnolin.mcdpg.amalia.game.overlay.ui.MCDPGGameOverlayFactory
import nl.garnolin.mcdpg.amalia.game.overlay.ui.MCDPGGameOverlayId

object GameHelper {

    fun createGameOverlayIntent(
        context: Context,
        gameOverlayId: MCDPGGameOverlayId,
        params: Map<String, String>,
        gigyaUserId: String?,
    ): Intent {
        // The factory takes the user id before the params, the reverse of this method's own
        // parameter order.
        return MCDPGGameOverlayFactory.create(context, gameOverlayId, gigyaUserId, params)
    }
}
