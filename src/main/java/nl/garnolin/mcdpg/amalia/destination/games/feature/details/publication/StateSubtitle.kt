/*
 * Renders the coloured subtitle that describes a player's state for a game publication, or nothing
 * at all. StateSubtitle reads the theme and the string provider from composition locals. It then
 * chooses a colour and a text for each player state and passes them to the private
 * StateSubtitleText, which draws them. Every visible subtitle uses the same theme text style and
 * differs only in colour and text.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

@Composable
fun StateSubtitle(
    playerState: GamePublicationItem.PlayerState,
    modifier: Modifier = Modifier,
) {
    // Both values come from composition locals, so LocalThemeData and LocalStringProvider must be
    // provided somewhere above this composable.
    val gameState = LocalThemeData.current.gameState
    val stringProvider = LocalStringProvider.current
    when (playerState) {
        GamePublicationItem.PlayerState.Stateful.Idle -> {
            StateSubtitleText(
                color = gameState.subtitle.colors.idle,
                style = gameState.subtitle.textStyle,
                text = stringProvider.getString(StringKey.Destination.Game.NotPlayedYetSubtitle),
                modifier = modifier,
            )
        }

        is GamePublicationItem.PlayerState.Stateful.Started -> {
            // Started and Completed share a pattern: they show the item's own text when it carries
            // one (Progress, Result) and otherwise fall back to a fixed localized subtitle.
            StateSubtitleText(
                color = gameState.subtitle.colors.started,
                style = gameState.subtitle.textStyle,
                text =
                    when (playerState) {
                        is GamePublicationItem.PlayerState.Stateful.Started.Progress ->
                            playerState.startedText

                        GamePublicationItem.PlayerState.Stateful.Started.WithoutProgress ->
                            stringProvider.getString(StringKey.Destination.Game.PausedSubtitle)
                    },
                modifier = modifier,
            )
        }

        is GamePublicationItem.PlayerState.Stateful.Completed -> {
            StateSubtitleText(
                color = gameState.subtitle.colors.completed,
                style = gameState.subtitle.textStyle,
                text =
                    when (playerState) {
                        is GamePublicationItem.PlayerState.Stateful.Completed.Result ->
                            playerState.completionText

                        GamePublicationItem.PlayerState.Stateful.Completed.WithoutResult ->
                            stringProvider.getString(StringKey.Destination.Game.CompletedSubtitle)
                    },
                modifier = modifier,
            )
        }

        // Stateless composes nothing, so the subtitle takes no space and the modifier is not
        // applied.
        GamePublicationItem.PlayerState.Stateless -> {
        }
    }
}

/**
 * Long text is capped at two lines and cut off with an ellipsis instead of growing the layout.
 */
@Composable
private fun StateSubtitleText(
    color: Color,
    style: TextStyle,
    text: String,
    modifier: Modifier = Modifier,
) = Text(
    text = text,
    modifier = modifier,
    style = style,
    maxLines = 2,
    overflow = TextOverflow.Ellipsis,
    color = color,
)
