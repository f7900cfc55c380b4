/*
 * Draws the game player's top app bar, with a close button on the left, an optional premium icon
 * in the centre, and feedback and share buttons on the right. Colours, icons and bar height all
 * come from the theme read through LocalGameDestinationPlayerTheme, and isPremium picks between
 * the premium and default colour sets. The private helper wraps each optional action in
 * AnimatedVisibility, so a button fades in when its callback is supplied and fades out when it
 * becomes null.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.LocalGameDestinationPlayerTheme

@Composable
internal fun Toolbar(
    isPremium: Boolean,
    onClose: () -> Unit,
    onShare: (() -> Unit)?,
    onFeedback: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val theme = LocalGameDestinationPlayerTheme.current
    // One colour set is chosen here and used both for the bar background and for every icon tint
    // below, so switching isPremium recolours the bar and all three buttons together.
    val toolbarColors = (if (isPremium) theme.colors.toolbar.premium else theme.colors.toolbar.default)
    // Only the container colour is overridden, and the other app bar colours keep the Material
    // defaults.
    val colors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = toolbarColors.background,
        )
    // The caller's modifier is applied to the navigation icon Row, not to the app bar itself,
    // which always gets the theme height and full width.
    CenterAlignedTopAppBar(
        title = {
            if (isPremium) {
                // When isPremium is false the title slot composes nothing, so the centre of the
                // bar stays empty.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(theme.icons.premiumIconRes),
                        contentDescription = "Premium game icon",
                        alignment = Alignment.Center,
                    )
                }
            }
        },
        modifier =
            Modifier
                .height(theme.dimens.toolbarHeight)
                .fillMaxWidth(),
        navigationIcon = {
            Row(
                modifier =
                    modifier
                        .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The close button has no null check and is always shown, whatever callbacks are
                // passed in.
                IconButton(
                    modifier =
                        Modifier.testTag("CloseButton").align(Alignment.CenterVertically),
                    onClick = onClose,
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(theme.icons.closeIconRes),
                        contentDescription = provideString(StringKey.Common.ContentDescription.Close),
                        tint = toolbarColors.icons,
                    )
                }
            }
        },
        actions = {
            Row(
                modifier =
                    Modifier
                        .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Feedback is declared before share, so it sits to the left of share; when
                // onFeedback is null it fades out and the share button takes its place.
                AnimatedFadeActionVisibility(action = onFeedback) { action ->
                    IconButton(
                        modifier =
                            Modifier.testTag("FeedbackButton")
                                .align(Alignment.CenterVertically),
                        onClick = action,
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(theme.icons.feedbackIconRes),
                            contentDescription =
                                provideString(
                                    StringKey.Destination.Game.Feedback.IconContentDescription,
                                ),
                            tint = toolbarColors.icons,
                        )
                    }
                }
                AnimatedFadeActionVisibility(action = onShare) { action ->
                    IconButton(
                        modifier =
                            Modifier.testTag("ShareButton")
                                .align(Alignment.CenterVertically),
                        onClick = action,
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(theme.icons.shareIconRes),
                            contentDescription = provideString(StringKey.Common.ContentDescription.Share),
                            tint = toolbarColors.icons,
                        )
                    }
                }
            }
        },
        colors = colors,
    )
}

/**
 * Takes a nullable callback and hands the content lambda a non-null one, so callers never deal
 * with null inside the button code.
 */
@Composable
private fun RowScope.AnimatedFadeActionVisibility(
    action: (() -> Unit)?,
    content: @Composable AnimatedVisibilityScope.((() -> Unit)) -> Unit,
) {
    AnimatedVisibility(
        visible = action != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The lambda reads the current action, so this check also smart-casts it to non-null. Once
        // the action turns null, content is no longer composed, even while the fadeOut exit
        // animation is still running.
        if (action != null) {
            content(action)
        }
    }
}
