/*
 * Draws a publication's spotlight as a centered column: a large clickable state icon, an optional
 * premium label and title, then content chosen by the player state. All theme values come from
 * LocalThemeData, so a theme must be provided above this composable. StateContent and PlayButton
 * branch on the same PlayerState. Idle, stateless and started items end with a play button, while
 * completed items show completion text and no button. The same onPlayClick is wired to both the
 * icon and the button, so tapping either one starts the same action.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem.PlayerState
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.spotlight.SpotlightThemeData

@Composable
fun GamePublicationSpotlight(
    publication: GamePublicationItem,
    isTitleVisible: Boolean,
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier,
    showAsSkeleton: Boolean = false,
) {
    val spotlightTheme = LocalThemeData.current.spotlight
    val gameTheme = LocalThemeData.current.gameItem

    Column(
        modifier = modifier.testTag("GamePublicationSpotlight"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon box uses the full theme image size, and the third argument gets half of it. For
        // example, an image size of 200 gives a 200.dp clickable box with 100.dp passed in.
        StateIcon(
            publication.largeIcon,
            publication.playerState,
            (spotlightTheme.image.size / 2).dp,
            Modifier
                .size(spotlightTheme.image.size.dp)
                .clickable(
                    onClick = onPlayClick,
                )
                .skeleton(isVisible = showAsSkeleton),
        )

        // The premium label has a fixed 84 by 25 dp size, so it does not scale with the spotlight
        // image size.
        if (publication.isPremium) {
            Spacer(Modifier.size(15.dp))
            Image(
                imageVector = ImageVector.vectorResource(gameTheme.premiumLabelRes),
                contentDescription = "Premium Label",
                modifier =
                    Modifier
                        .size(width = 84.dp, height = 25.dp),
            )
        }

        // The explicit 20.sp fontSize takes precedence over any font size set in the theme title
        // style.
        if (isTitleVisible) {
            Spacer(Modifier.size(15.dp))
            Text(
                text = publication.name,
                modifier = Modifier.skeleton(isVisible = showAsSkeleton),
                fontSize = 20.sp,
                style = spotlightTheme.textStyles.title,
            )
        }

        StateContent(publication, spotlightTheme, showAsSkeleton, onPlayClick)
    }
}

@Composable
private fun StateContent(
    item: GamePublicationItem,
    data: SpotlightThemeData,
    showAsSkeleton: Boolean,
    onPlayClick: () -> Unit,
) {
    // Stateless, idle and started states share one branch that ends in a PlayButton. Completed
    // states skip the button and show text only.
    when (val player = item.playerState) {
        PlayerState.Stateless,
        PlayerState.Stateful.Idle,
        is PlayerState.Stateful.Started,
        -> {
            // Only the Progress variant of Started adds its startedText above the button. Other
            // Started variants go straight to the spacer and button.
            if (player is PlayerState.Stateful.Started.Progress) {
                Text(
                    text = player.startedText,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .padding(horizontal = 20.dp)
                        .skeleton(isVisible = showAsSkeleton),
                    textAlign = TextAlign.Center,
                    style = data.textStyles.subtitle,
                )
            }

            Spacer(Modifier.size(15.dp))
            PlayButton(
                playerState = item.playerState,
                primaryThemeData = data.buttons.primary,
                secondaryThemeData = data.buttons.secondary,
                onClick = onPlayClick,
                modifier = Modifier.skeleton(isVisible = showAsSkeleton),
            )
        }

        is PlayerState.Stateful.Completed -> {
            Spacer(Modifier.size(15.dp))
            // spotlightCompletionText comes from the publication item, not the player state, so
            // every completed variant shows it.
            Text(
                text = item.spotlightCompletionText,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .skeleton(isVisible = showAsSkeleton),
                textAlign = TextAlign.Center,
                style = data.textStyles.subtitle,
            )

            // A Result variant adds its own completionText below, colored with the gameState
            // completed color rather than the subtitle style's default.
            if (player is PlayerState.Stateful.Completed.Result) {
                Text(
                    text = player.completionText,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 5.dp)
                        .skeleton(isVisible = showAsSkeleton),
                    color = LocalThemeData.current.gameState.subtitle.colors.completed,
                    textAlign = TextAlign.Center,
                    style = data.textStyles.subtitle,
                )
            }
        }
    }
}
