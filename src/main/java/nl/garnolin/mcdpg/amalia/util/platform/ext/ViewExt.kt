package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.view.View
import android.view.ViewGroup

/**
 * The view takes whatever update returns, and assigning the params requests a new layout.
 */
fun View.updateLayoutParams(update: (ViewGroup.LayoutParams) -> ViewGroup.LayoutParams) {
    layoutParams = update(layoutParams)
}
