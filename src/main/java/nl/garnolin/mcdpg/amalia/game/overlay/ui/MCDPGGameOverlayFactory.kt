package nl.garnolin.mcdpg.amalia.game.overlay.ui

import android.content.Context
import android.content.Intent
import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.InitGameOverlayConfig

/**
 * Factory to create an [Intent] to start the Amalia game overlay page,
 * based on the given [MCDPGGameOverlayId] and optionally deeplinks.
 *
 * Returned intent starts [GameIdResolverActivity] with an [InitGameOverlayConfig]
 * holding the [MCDPGGameOverlayId], Gigya user id and deeplinks.
 */
object MCDPGGameOverlayFactory {

    /**
     * Create a new intent to resolve the given [id] into the game to go to,
     * with possible deeplinks.
     * @see MCDPGGameOverlayId
     */
    fun create(
        context: Context,
        id: MCDPGGameOverlayId,
        gigyaUserId: String?,
        deeplinkParams: Map<String, String>,
    ): Intent = GameIdResolverActivity.newIntent(
        context,
        InitGameOverlayConfig(
            id = id,
            gigyaUserId = gigyaUserId,
            deeplinkParams = deeplinkParams,
        ),
    )
}
