package nl.garnolin.mcdpg.amalia.common.compose.embedwrapper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Wraps embed view to handle embedding views directly into compose
 */
class AmaliaEmbedViewWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A view can belong to one parent only, so it is detached from any earlier wrapper before
     * being added.
     */
    fun setEmbed(view: View) {
        // Clear any old views that might be added
        removeEmbed()
        // Remove added view from old parent if any
        (view.parent as? ViewGroup)?.removeView(view)
        // Add given view
        addView(view)
    }

    fun removeEmbed() {
        // The wrapper holds at most one embed, so clearing all children removes only that embed.
        removeAllViews()
    }
}
