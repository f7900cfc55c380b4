/*
 * Draws a call-to-action pill for a game's player state, or nothing when the game is completed.
 * The public composable reads the cta theme from LocalThemeData and picks a button theme and label
 * key for each state. The private overload builds a bordered, rounded Surface from that theme,
 * resolves the label through LocalStringProvider, applies the theme's capitalisation and draws the
 * text, with the skeleton flag passed through unchanged.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey.Destination
import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem.PlayerState
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData.Capitalisation
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider

@Composable
internal fun StateButtonIndicator(
    playerState: PlayerState,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    showAsSkeleton: Boolean = false,
) {
    val cta = LocalThemeData.current.cta
    // Idle and Stateless share the primary theme and the play label, while Started gets the
    // secondary theme and the continue label.
    when (playerState) {
        PlayerState.Stateful.Idle,
        PlayerState.Stateless -> StateButtonIndicator(
            themeData = cta.primary,
            labelKey = Destination.Game.PlayGameCta,
            showAsSkeleton = showAsSkeleton,
            textStyle = textStyle,
            modifier = modifier,
        )

        is PlayerState.Stateful.Started -> StateButtonIndicator(
            themeData = cta.secondary,
            labelKey = Destination.Game.ContinueGameCta,
            showAsSkeleton = showAsSkeleton,
            textStyle = textStyle,
            modifier = modifier,
        )

        // Completed games show no button
        is PlayerState.Stateful.Completed -> Unit
    }
}

@Composable
private fun StateButtonIndicator(
    themeData: ButtonThemeData,
    labelKey: StringKey,
    showAsSkeleton: Boolean,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = themeData.colors.background
    val borderStroke = BorderStroke(width = 1.dp, color = themeData.colors.border)
    // cornerRadius is a plain number read as dp, so a value of 8 gives 8.dp corners.
    val shape = RoundedCornerShape(themeData.cornerRadius.dp)

    // The skeleton modifier sits on the Surface, so the placeholder covers the whole button,
    // including its border and background.
    Surface(
        modifier = modifier.skeleton(isVisible = showAsSkeleton),
        shape = shape,
        color = backgroundColor,
        border = borderStroke,
    ) {
        val stringProvider = LocalStringProvider.current
        val labelString = stringProvider.getString(labelKey)
        // AllCaps uppercases the resolved string with Kotlin's default uppercase(), so a label
        // "Play" becomes "PLAY"; NoTransformation shows the string as returned.
        val capsString = when (themeData.capitalisation) {
            Capitalisation.AllCaps -> labelString.uppercase()
            Capitalisation.NoTransformation -> labelString
        }

        Text(
            text = capsString,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp),
            color = themeData.colors.label,
            style = textStyle,
        )
    }
}
