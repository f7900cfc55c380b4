package nl.pellatix.edition.ui.eom.adapter

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView] [orientation helper][OrientationHelper] handler class.
 *
 * Keeps a cached [OrientationHelper] based on the one used currently to return the distance
 * of a [View] to the start.
 *
 * @property init lambda to create a new [OrientationHelper] when needed
 * @property canScroll lambda to determine whether the [RecyclerView.LayoutManager]'s
 * scroll behaviour is enabled.
 */
class OrientationHelperHandler(
    private val init: (RecyclerView.LayoutManager) -> OrientationHelper,
    private val canScroll: (RecyclerView.LayoutManager) -> Boolean
) {

    private var current: OrientationHelper? = null

    /**
     * Gets the [OrientationHelper] or creates it if none is available.
     *
     * Reuses the [OrientationHelper] whose [OrientationHelper.layoutManager] is equal to the
     * given one.
     *
     * @param layoutManager the [RecyclerView.LayoutManager] to check for
     * @return the [OrientationHelper] based on the given [RecyclerView.LayoutManager]
     */
    fun getHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // A new helper is built whenever the layout manager differs from the one behind the cached
        // helper, including on the first call.
        if (current?.layoutManager != layoutManager) {
            current = init(layoutManager)
        }
        // Cannot be null here, because the branch above assigns a helper whenever none matches.
        return current!!
    }

    /**
     * Get the distance of the top of the given [targetView] from the start of the
     * [RecyclerView's][RecyclerView] client and its padding.
     *
     * @param targetView the [View] that is target of the scrolling operation
     * @param layoutManager the [RecyclerView.LayoutManager] to check for
     * @return a distance in pixels
     */
    fun distanceToStart(targetView: View, layoutManager: RecyclerView.LayoutManager): Int =
        if (!canScroll(layoutManager)) 0 else
            distanceToStart(targetView, getHelper(layoutManager))

    /**
     * A positive value means the view's decorated start lies past the padded start, so scrolling
     * by this amount aligns it with the start.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(targetView) - helper.startAfterPadding
}
