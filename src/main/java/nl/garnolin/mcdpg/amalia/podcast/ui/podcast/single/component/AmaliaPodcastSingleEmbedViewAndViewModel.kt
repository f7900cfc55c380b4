/*
 * Hosts one episode view that fills the frame, and drives it from a view model made by an injected
 * factory. setMcId tears down any earlier view model and its collector, builds a new one for
 * inline embed tracking, then setup wires the controls and collects view state on the main
 * dispatcher. The view model and the observe job are the shared state: cleanup cancels the job and
 * disposes the view model, and setup does nothing while no view model exists.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.annotation.ExposedRnBridgeToken
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastSingleEmbedBinding
import org.koin.core.component.inject

/**
 * The single episode embed: the episode view together with its view model, made when the
 * episode's id is set and ended on cleanup.
 */
internal class AmaliaPodcastSingleEmbedViewAndViewModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), AmaliaKoinComponent {

    private val viewModelFactory: AmaliaPodcastSingleEmbedViewModelFactory by inject()
    private val content = AmaliaPodcastSingleEmbedViewContent(context)
    private var viewModel: AmaliaPodcastSingleEmbedViewModel? = null
    private var observeJob: Job? = null

    /**
     * Reads and writes straight through to the content, which holds the hook; this wrapper keeps
     * no copy.
     */
    @ExposedRnBridgeToken
    var additionalViewUpdates: ((AmaliaPodcastSingleEmbedViewState, McdpgViewPodcastSingleEmbedBinding) -> Unit)?
        get() = content.additionalViewUpdates
        set(value) {
            content.additionalViewUpdates = value
        }

    init {
        addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * A new id replaces the view model of the episode shown before.
     */
    fun setMcId(mcId: String) {
        cleanup("New episode")
        viewModel = viewModelFactory.create(mcId, AmaliaPodcastPlayerTrackingPropertiesProvider.Type.EmbedInline)
        setup()
    }

    /**
     * Binds the view to the view model: the controls call it and its state is drawn.
     */
    fun setup() {
        // With no view model, as before setMcId or after cleanup, setup returns without binding
        // anything.
        val viewModel = viewModel ?: return
        content.resetButtonShape()
        content.setOnPlayPauseClickListener { viewModel.onPlayPausePressed() }
        content.setPodcastBookmarkClickListener { viewModel.togglePodcastBookmark() }
        content.bindSeekbar(viewModel)
        // Listeners are rebound on every call, but a collector that is still active is kept, so
        // calling setup again does not start a second collection.
        if (observeJob?.isActive == true) return
        // Each job gets a fresh scope and only the job is kept, so cancelling it in cleanup is the
        // only thing that stops collection.
        observeJob = CoroutineScope(Dispatchers.Main).launch {
            viewModel.viewState.collect { state -> content.updateViewState(state) }
        }
    }

    fun cleanup(reason: String) {
        // The job is cancelled before the view model is disposed, so the disposed model can send
        // no more state to the content.
        observeJob?.cancel(CancellationException(reason))
        observeJob = null
        viewModel?.dispose()
        viewModel = null
    }
}
