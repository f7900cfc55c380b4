package nl.garnolin.mcdpg.amalia.podcast.ui.util

import android.view.View

/**
 * Changes of a view's opacity that also show inside React Native, which lays out a native view
 * only when asked: each change requests a new layout.
 */
object ViewRnUtil {

    var View.alphaRn: Float
        get() = alpha
        set(value) {
            alpha = value
            requestLayout()
        }

    /**
     * Fades the view in or out; [hide] also takes a faded-out view out of the layout.
     */
    fun View.fade(visible: Boolean, hide: Boolean = false) {
        if (visible) visibility = View.VISIBLE
        animate().cancel()
        animate()
            .alpha(if (visible) 1f else 0f)
            .setDuration(FADE_DURATION_MS)
            .withEndAction { if (!visible && hide) visibility = View.GONE }
            .start()
        requestLayout()
    }

    fun View.fadeWithAlpha(targetAlpha: Float) {
        visibility = View.VISIBLE
        animate().cancel()
        animate().alpha(targetAlpha).setDuration(FADE_DURATION_MS).start()
        requestLayout()
    }

    private const val FADE_DURATION_MS = 200L
}
