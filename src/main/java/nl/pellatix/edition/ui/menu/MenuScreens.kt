/*
 * Provides Compose pieces for the menu screens. One is a style interface that MenuScreens exposes
 * through ComposableScreen, with MenuTextStyles as its style set. The other is a toolbar drawn
 * with those styles. Callers choose the toolbar colour, icon, click action and title, and the
 * title uses the title style from getStyle().
 */
package nl.pellatix.edition.ui.menu

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.R
import nl.pellatix.edition.ui.compose.MenuTextStyles
import nl.pellatix.ui.compose.ComposableScreen

/**
 * Text styles of the menu screens.
 */
interface MenuScreenStyles {
    @Composable
    fun headerStyle(): TextStyle

    @Composable
    fun titleStyle(): TextStyle

    @Composable
    fun subTitleStyle(): TextStyle
}

/**
 * MenuTextStyles is handed to ComposableScreen, the base class behind getStyle().
 */
object MenuScreens : ComposableScreen<MenuScreenStyles>(MenuTextStyles) {

    /**
     * The toolbar of a menu screen: the navigation icon, then the title.
     */
    @Composable
    fun MenuToolbar(
        @ColorRes toolbarColor: Int,
        onNavigationClick: () -> Unit,
        title: String,
        icon: ToolbarIcon,
    ) {
        // The row spans the full width at the toolbar height from resources, on the caller's
        // colour, with its children centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.live_menu_toolbar_height))
                .background(colorResource(toolbarColor)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onNavigationClick) {
                // Both the drawable and its content description come from the ToolbarIcon. The
                // tint is always neutral_900, whatever the toolbar colour.
                Icon(
                    painter = painterResource(icon.icon),
                    contentDescription = stringResource(icon.description),
                    tint = colorResource(R.color.neutral_900),
                )
            }
            // The 16dp end padding keeps the title off the right edge; the icon button to its left
            // supplies the start spacing.
            Text(
                text = title,
                style = getStyle().titleStyle(),
                modifier = Modifier.padding(end = 16.dp),
            )
        }
    }
}
