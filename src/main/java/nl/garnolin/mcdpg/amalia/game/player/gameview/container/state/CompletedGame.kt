/*
 * Draws the success screen for a finished game, copying the config's completed-success data into
 * GameCompletedSuccessData and scaling it in or out as completion changes.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.container.state

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.game.player.gameview.completed.GameCompletedSuccess
import nl.garnolin.mcdpg.amalia.game.player.gameview.completed.GameCompletedSuccessData
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig

@Composable
internal fun CompletedGame(
    data: AmaliaGameConfig.CompletedSuccessData?,
    isCompleted: Boolean,
    onClose: (() -> Unit)?
) {
    // Without success data nothing is drawn, even when isCompleted is true.
    if (data != null) {
        AnimatedVisibility(
            visible = isCompleted,
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            // A close action is built only when onClose is supplied; otherwise close is null and
            // closeText is not used.
            GameCompletedSuccess(data = GameCompletedSuccessData(
                title = data.title,
                subtitle = data.subtitle,
                icon = data.iconImage,
                close = if (onClose != null) GameCompletedSuccessData.Close(data.closeText, onClose) else null
            ))
        }
    }
}
