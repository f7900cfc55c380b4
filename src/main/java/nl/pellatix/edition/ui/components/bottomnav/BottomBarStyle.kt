package nl.pellatix.edition.ui.components.bottomnav

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.R

/**
 * Interface to provide a colorscheme to customize the bottom bar
 */
interface BottomBarStyle {
    /**
     * The text size of the bottom bar items
     */
    @get:Composable
    val bottomBarTextSize: TextUnit
        get() = 10.sp

    /**
     * The icon size of the bottom bar items
     */
    @get:Composable
    val bottomBarIconSize: Dp
        get() = 36.dp

    /**
     * The background color of the bar itself
     */
    @get:Composable
    val bottomBarBackground: Color
        get() = colorResource(id = R.color.bottom_bar_background)

    /**
     * The divider color of the bottom bar
     */
    @get:Composable
    val bottomBarDividerColor: Color
        get() = colorResource(id = R.color.divider_grey)

    /**
     * The icon color of the selected item
     */
    @get:Composable
    val bottomBarIconSelectedColor: Color
        get() = colorResource(id = R.color.tabbar_item_icon_selected_color)

    /**
     * The icon color of the unselected items
     */
    @get:Composable
    val bottomBarIconUnselectedColor: Color
        get() = colorResource(id = R.color.tabbar_item_unselected_color)

    /**
     * The text color of the selected item
     */
    @get:Composable
    val bottomBarTextSelectedColor: Color
        get() = colorResource(id = R.color.tabbar_item_text_selected_color)

    /**
     * The text color of the unselected items
     */
    @get:Composable
    val bottomBarTextUnselectedColor: Color
        get() = colorResource(id = R.color.tabbar_item_unselected_color)
}
