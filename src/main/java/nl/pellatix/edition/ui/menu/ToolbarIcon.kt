/*
 * Pairs each toolbar navigation choice with the drawable it shows and the string used as its
 * content description.
 */
package nl.pellatix.edition.ui.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.pellatix.edition.R

/**
 * The navigation icon of a menu toolbar.
 */
enum class ToolbarIcon(@DrawableRes val icon: Int, @StringRes val description: Int) {
    Back(R.drawable.ic_back_arrow_left_gravity_24dp, R.string.menu_toolbar_back),
    Close(R.drawable.ic_close_24dp, R.string.menu_toolbar_close),
}
