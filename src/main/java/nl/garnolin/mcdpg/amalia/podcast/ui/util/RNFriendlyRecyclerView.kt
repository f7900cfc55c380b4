/*
 * A RecyclerView that, on every layout request, also lays itself out again at its current bounds
 * on a later pass of the UI thread, with at most one such pass pending.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

public open class RNFriendlyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {
    /**
     * True from posting the manual layout until it runs, so requests arriving in that window post
     * nothing more.
     */
    private var requestedLayout = false
    override fun requestLayout() {
        super.requestLayout()
        // Coalesce layout requests and lay out manually on the next frame
        if (!requestedLayout) {
            requestedLayout = true
            val view = this
            post {
                requestedLayout = false
                view.layout(view.left, view.top, view.right, view.bottom)
                // Called directly with changed=false so the children are laid out again within the
                // unchanged bounds.
                onLayout(false, view.left, view.top, view.right, view.bottom)
            }
        }
    }
}
