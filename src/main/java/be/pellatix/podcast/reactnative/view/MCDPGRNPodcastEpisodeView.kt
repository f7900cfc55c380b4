/*
 * Episode embed view for React Native that holds itself at a fixed 155dp height. Setting an id,
 * each content update from the parent view and any zero-height layout all schedule RelayoutUtil on
 * the main thread. This measures and places the view at that height.
 */
package be.pellatix.podcast.reactnative.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.MCDPGPodcastSingleEmbedView

@SuppressLint("ViewConstructor")
open class MCDPGRNPodcastEpisodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : MCDPGPodcastSingleEmbedView(context, attrs, defStyleAttr) {

    companion object {
        private const val EPISODE_VIEW_HEIGHT = 155f
    }

    /**
     * Each access builds a new scope, so every relayout is posted to the main thread rather than
     * run inline.
     */
    private val main
        get() = CoroutineScope(Dispatchers.Main)

    init {
        val minLinesCount = 2
        // Keeps the title at least two lines tall, then schedules a relayout after each
        // parent-driven update.
        additionalViewUpdates = { _, binding ->
            binding.title.minLines = minLinesCount
            relayoutView()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A zero-height layout means the view still needs its fixed height applied
        if (top == bottom) {
            relayoutView()
        }
    }

    fun setId(id: String) {
        setMcId(id)
        relayoutView()
    }

    protected fun relayoutView() = main.launch {
        RelayoutUtil.relayoutView(this@MCDPGRNPodcastEpisodeView, EPISODE_VIEW_HEIGHT)
    }
}
