/*
 * Renders a centered top app bar for game detail screens, taking its colors, title text style and
 * icons from the supplied ToolbarThemeData. A back button always appears and calls onBack. The
 * title and the feedback action appear only when their arguments are non-null, so callers hide
 * either one by passing null.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.toolbar.ToolbarThemeData

@Composable
internal fun CommonDetailsToolbar(
    toolbarThemeData: ToolbarThemeData,
    onBack: () -> Unit,
    onFeedbackClick: (() -> Unit)?,
    title: String? = null
) {
    // Navigation and action icon colors both use the theme's icon color, so the back and feedback
    // icons match.
    val topAppBarColors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = toolbarThemeData.colors.background,
            navigationIconContentColor = toolbarThemeData.colors.icon,
            actionIconContentColor = toolbarThemeData.colors.icon
        )
    CenterAlignedTopAppBar(
        title = {
            title?.let {
                // A null title leaves the title slot empty instead of showing blank text.
                Text(
                    text = title,
                    style = toolbarThemeData.textStyles.title
                )
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onBack,
                modifier = Modifier.testTag("BackButton")
            ) {
                // No tint is passed here, so the icon takes the navigationIconContentColor set
                // above through the app bar's content color.
                Icon(
                    imageVector = ImageVector.vectorResource(toolbarThemeData.icons.navigation),
                    contentDescription = provideString(StringKey.Common.ContentDescription.Back)
                )
            }
        },
        actions = {
            onFeedbackClick?.let {
                // A null onFeedbackClick leaves the actions slot empty. The test tags let UI tests
                // find each button.
                IconButton(
                    onClick = onFeedbackClick,
                    modifier =
                        Modifier.testTag("FeedbackButton")
                ) {
                    // The tint repeats the same icon color already given through
                    // actionIconContentColor.
                    Icon(
                        imageVector = ImageVector.vectorResource(toolbarThemeData.icons.feedback),
                        contentDescription = provideString(StringKey.Destination.Game.Feedback.IconContentDescription),
                        tint = toolbarThemeData.colors.icon
                    )
                }
            }
        },
        colors = topAppBarColors
    )
}
