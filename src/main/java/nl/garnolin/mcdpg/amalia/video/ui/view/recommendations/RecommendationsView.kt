/*
 * Overlay that listens to the controlled view's player, fetches recommendations through the
 * injected repository and fills four fixed tiles. The private state field gates fetching: Idle
 * allows a fetch, while Loading and Success block it. Release, a failed fetch or a tile tap put it
 * back to Idle. Nothing shows until setRecommendationsEnabled(true) is called.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.data.recommendation.RecommendationsRepository
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgRecoOverlayViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView
import org.koin.core.component.inject

/**
 * Shown when a MyChannels video has ended: up to four other videos the backend recommends, each
 * starting on a tap, and a replay of the one that ended.
 */
class RecommendationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DefaultStateListener, AmaliaKoinComponent {

    private val binding = McdpgRecoOverlayViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val repository: RecommendationsRepository by inject()
    /**
     * Four tiles only; items past the fourth are never shown.
     */
    private val tiles = listOf(binding.recoTile1, binding.recoTile2, binding.recoTile3, binding.recoTile4)
    private var controlledVideoView: ControlledVideoView? = null
    private var isEnabled = false
    private var state: RecommendationsState = RecommendationsState.Idle
    private var loadJob: Job? = null

    init {
        visibility = GONE
    }

    fun setRecommendationsEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun setControlledVideoView(controlledVideoView: ControlledVideoView) {
        this.controlledVideoView = controlledVideoView
        // Listens to the manager present now; a null manager means no callbacks.
        controlledVideoView.playerManager?.addStateListener(this)
        binding.replay.setOnClickListener {
            controlledVideoView.playerManager?.run {
                // Replay restarts from position 0 on the same player.
                seek(0)
                play()
            }
        }
    }

    fun release() {
        // Clears the listener, the pending load and the state, so a later setup fetches afresh.
        controlledVideoView?.playerManager?.removeStateListener(this)
        controlledVideoView = null
        loadJob?.cancel()
        state = RecommendationsState.Idle
        visibility = GONE
    }

    override fun onStateChanged(state: ContentState) {
        // While disabled, states are ignored entirely, so visibility is not touched either.
        if (!isEnabled) return
        val source = state.mediaSource as? MyChannelsMediaSource
        // Any state other than a completed MyChannelsMediaSource hides the overlay, for example
        // replay starting playback.
        if (state is ContentState.Completed && source != null) {
            show(source)
        } else {
            visibility = GONE
        }
    }

    private fun show(source: MyChannelsMediaSource) {
        visibility = VISIBLE
        // Shows before the gate, so a repeated completion re-shows tiles that are already bound
        // without a new fetch.
        if (state != RecommendationsState.Idle) return
        state = RecommendationsState.Loading
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        loadJob = scope.launch {
            val result = repository.fetchRecommendations(source)
            // A failed result resets to Idle, so the next completion tries again.
            if (result is AmaliaResult.Success) {
                state = RecommendationsState.Success(result.value)
                bind(result.value.items)
            } else {
                state = RecommendationsState.Idle
            }
        }
    }

    private fun bind(items: List<ProductionInfo>) {
        tiles.forEachIndexed { index, tile ->
            val item = items.getOrNull(index)
            // With two items, tiles 1 and 2 show them and tiles 3 and 4 are hidden.
            tile.visibility = if (item == null) GONE else VISIBLE
            tile.productionInfo = item
            tile.setOnClickListener {
                val controlledVideoView = controlledVideoView ?: return@setOnClickListener
                item ?: return@setOnClickListener
                // Back to Idle, so the new video's completion fetches its own recommendations.
                state = RecommendationsState.Idle
                // The new source carries only the item's id.
                controlledVideoView.setSource(MyChannelsMediaSource(mcId = item.id))
            }
        }
    }
}
