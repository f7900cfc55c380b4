/*
 * Builds a fixed toolbar with a back navigation button and the account logo as content, picking
 * the night logo when dark mode is enabled; no action click handler is passed.
 */
package nl.pellatix.edition.component.toolbar.ui

import androidx.compose.runtime.Composable
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.ui.icon.DpgIcons

@Composable
fun PayWallToolbar(onNavigationClick: (navigation: ToolbarViewData.ToolbarNavigation) -> Unit) {
    Toolbar(ToolbarViewData(
        toolbarNavigation = ToolbarViewData.ToolbarNavigation.Back,
        content = ToolbarViewData.Content.Image(
            drawable = if (isDarkModeEnabled()) DpgIcons.logo.logoDpgAccountNight else DpgIcons.logo.logoDpgAccount,
        )
    ), onNavigationClick = onNavigationClick)
}
