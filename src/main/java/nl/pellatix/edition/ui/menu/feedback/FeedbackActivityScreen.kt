/*
 * Lays out the feedback screen's header: a top-aligned column painted with the menu background and
 * padded below the status bar, which holds only the shared menu toolbar.
 */
package nl.pellatix.edition.ui.menu.feedback

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import nl.pellatix.edition.R
import nl.pellatix.edition.ui.menu.MenuScreens
import nl.pellatix.edition.ui.menu.ToolbarIcon

@Composable
fun FeedbackActivityScreen(
    @ColorRes toolbarColor: Int = R.color.service_toolbar,
    toolbarTitle: String,
    onBackClick: () -> Unit,
    toolbarIcon: ToolbarIcon
) {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.menu_background))
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar gets the caller's color, title and icon, and its back action is a lambda
        // that calls onBackClick each time the toolbar fires it.
        MenuScreens.MenuToolbar(toolbarColor, { onBackClick.invoke() }, toolbarTitle, toolbarIcon)
    }
}
