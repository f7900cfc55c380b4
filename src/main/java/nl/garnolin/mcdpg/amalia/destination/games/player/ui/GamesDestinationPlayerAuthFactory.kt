/*
 * Builds the Intent that opens the authentication gate for a game publication. The Intent also
 * carries an action queue whose single entry starts the game player activity with the same config.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui

import android.content.Context
import android.content.Intent

import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGGamePublicationAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.GamePlayerConfig

internal class GamesDestinationPlayerAuthFactory {

    /**
     * Only config.publicationId keys the auth content. The whole config goes on to the player
     * Intent built by createIntentStack.
     */
    fun create(context: Context, config: GamePlayerConfig): Intent =
        AmaliaAuthGateActivity.newIntent(
            context = context,
            authContent = MCDPGGamePublicationAuthContent(config.publicationId),
            authActionQueue = config.createIntentStack(context)
        )

    /**
     * This is an extension on the config so that the queued player Intent is built from this same
     * instance. The queue holds exactly one Activity-type StartIntent.
     */
    private fun GamePlayerConfig.createIntentStack(context: Context): AmaliaAuthActionQueue =
        AmaliaAuthActionQueue(
            listOf(
                AmaliaAuthAction.StartIntent(
                    type = AmaliaAuthAction.StartIntent.Type.Activity,
                    intent = GamesDestinationPlayerActivity.createIntent(context, this)
                )
            )
        )
}
