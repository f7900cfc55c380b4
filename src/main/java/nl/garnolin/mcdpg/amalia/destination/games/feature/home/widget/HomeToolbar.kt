/*
 * Draws the home screen's centered top app bar, styled entirely from the toolbar part of the theme
 * data. The title slot shows a tinted logo only when the theme has one. The actions slot shows a
 * feedback icon button only when a click handler is passed.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

/**
 * Passing null for onFeedbackClick removes the feedback action completely rather than showing a
 * disabled button.
 */
@Composable
internal fun HomeToolbar(onFeedbackClick: (() -> Unit)?) {
    // Reading the composition local ties the toolbar to whatever theme data the nearest provider
    // supplies, so a theme change recomposes it.
    val themeData = LocalThemeData.current.toolbar

    // The bar's background and action icon colors come from the same theme colors used for the
    // icon tint below.
    CenterAlignedTopAppBar(
        title = {
            // Only show the logo when the theme provides one.
            themeData.icons.logo?.let { iconResId ->
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.heightIn(max = 45.dp),
                    colorFilter = ColorFilter.tint(themeData.colors.logo),
                )
            }
        },
        actions = {
            if (onFeedbackClick != null) {
                // The test tag lets UI tests find this button, which exists only when a handler is
                // given.
                IconButton(onClick = onFeedbackClick, modifier = Modifier.testTag("FeedbackButton")) {
                    Icon(
                        painter = painterResource(themeData.icons.feedback),
                        contentDescription = provideString(StringKey.Destination.Game.Feedback.IconContentDescription),
                        tint = themeData.colors.icon,
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = themeData.colors.background,
            actionIconContentColor = themeData.colors.icon,
        ),
    )
}
