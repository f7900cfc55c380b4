/*
 * Wraps the podcast single embed in a FrameLayout for classic view layouts. The inner view fills
 * this frame from construction, is set up on each attach to a window and cleaned up on each
 * detach. The id and the extra update callback pass straight through to it.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import nl.garnolin.mcdpg.amalia.annotation.ExposedRnBridgeToken
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastSingleEmbedBinding
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.AmaliaPodcastSingleEmbedViewAndViewModel
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.AmaliaPodcastSingleEmbedViewState

/**
 * AndroidView wrapper around the podcast single embed component.
 */
public open class MCDPGPodcastSingleEmbedView
/**
 * JvmOverloads generates the one, two and three argument constructors that Java callers and XML
 * inflation use.
 */
@JvmOverloads
public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AmaliaKoinComponent {
    private val delegateView: AmaliaPodcastSingleEmbedViewAndViewModel = AmaliaPodcastSingleEmbedViewAndViewModel(context)

    /**
     * This property can be assigned to if you need to add custom updates to the view that are not handled by the default view updates.
     */
    @ExposedRnBridgeToken
    public var additionalViewUpdates: ((AmaliaPodcastSingleEmbedViewState, McdpgViewPodcastSingleEmbedBinding) -> Unit)? = null
        set(value) {
            field = value
            // Forwarded on every assignment, null included, so the inner view holds the latest
            // callback.
            delegateView.additionalViewUpdates = value
        }

    init {
        delegateView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // super.addView runs FrameLayout's version, so any addView override in a subclass of this
        // open class is skipped.
        super.addView(delegateView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        delegateView.setup()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A view detached and later reattached is set up again by onAttachedToWindow.
        delegateView.cleanup("View detached")
    }

    public fun setMcId(mcId: String) {
        delegateView.setMcId(mcId)
    }
}
