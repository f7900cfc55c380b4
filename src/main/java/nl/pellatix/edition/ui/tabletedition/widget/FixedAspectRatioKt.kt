@file:JvmName("FixedAspectRatioKt")

package nl.pellatix.edition.ui.tabletedition.widget

import android.view.View

/**
 * Determine gutter width of the components container,
 * based on the size of given tablet
 */
fun getGutterRight(screenView: View): Int {
    val fixedWidth: Int = getFixedWidth(screenView.height)

    // Half the leftover horizontal space: a 1280x600 view has fixed width 800, giving a gutter of
    // 240.
    return (screenView.width - fixedWidth) / 2
}

/**
 * Truncates toward zero, so a height of 100 gives 133.
 */
internal fun getFixedWidth(height: Int): Int = (height * (4f / 3f)).toInt()
