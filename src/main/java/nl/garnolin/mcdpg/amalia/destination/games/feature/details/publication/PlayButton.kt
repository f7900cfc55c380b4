/*
 * Chooses the call-to-action theme and label from the player state. Started states get the
 * secondary theme with the continue label, and every other state gets the primary theme with the
 * play label. The label is looked up through LocalStringProvider and drawn by TextCtaButton, which
 * is tagged for tests.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.common.ctabutton.TextCtaButton
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem.PlayerState
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData

@Composable
internal fun PlayButton(

    playerState: PlayerState,
    primaryThemeData: ButtonThemeData,
    secondaryThemeData: ButtonThemeData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This when is an expression without an else branch, so every PlayerState must be listed here.
    // A new state will not compile until it is mapped.
    val data =
        when (playerState) {
            PlayerState.Stateful.Idle,
            is PlayerState.Stateful.Completed,
            PlayerState.Stateless,
            -> PlayButtonData(primaryThemeData, StringKey.Destination.Game.PlayGameCta)
            is PlayerState.Stateful.Started -> PlayButtonData(secondaryThemeData, StringKey.Destination.Game.ContinueGameCta)
        }

    TextCtaButton(
        text = LocalStringProvider.current.getString(data.stringKey),
        buttonThemeData = data.theme,
        onClick = onClick,
        modifier = modifier.testTag("PlayButton"),
    )
}
