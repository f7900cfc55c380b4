package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.view.View
import android.view.ViewGroup

/**
 * Forces a layout pass for all child views of the specified
 * [ViewGroup][this].
 */
internal fun ViewGroup.forceLayoutChildren() {
    for (i in 0 until childCount) {
        getChildAt(i).forceLayout(this)
    }
}

/**
 * Forces a layout pass for the specified
 * [View][this].
 *
 * If the received view does not have a [ViewGroup] parent
 * no action is performed.
 */
internal fun View.forceLayoutChildren() {
    val parent = this.parent

    if (parent is ViewGroup) {
        forceLayout(parent)
    }
}

/**
 * Forces a layout of the specified
 * [View][this] using the provided [ViewGroup]
 * as parent.
 */
private fun View.forceLayout(parent: ViewGroup) {
    // Each child is measured at exactly the parent's measured size, so before the parent's first
    // measure pass both sizes are 0 and the child ends up 0 by 0.
    measure(
        View.MeasureSpec.makeMeasureSpec(parent.measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(parent.measuredHeight, View.MeasureSpec.EXACTLY),
    )
    // Layout is placed at the parent's origin, so any previous child offset or margin is
    // discarded.
    layout(0, 0, measuredWidth, measuredHeight)
}
