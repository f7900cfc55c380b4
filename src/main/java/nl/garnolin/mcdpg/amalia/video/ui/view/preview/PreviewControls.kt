/*
 * A preview overlay that shows a thumbnail over a video and hides it while the video plays.
 * setVideoView registers the overlay as a state listener on the video view's player manager. Each
 * content state change then flows into updateThumbnailState, which sets the thumbnail's
 * visibility. Outside the Ready and Buffering states it also loads an image picked from the
 * state's media source. release unregisters the listener from the same manager.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.isInvisible
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgControlsPreviewAmaliaBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView

class PreviewControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultStateListener {

    /**
     * Kept so release can unregister from the same video view's player manager; while it is null,
     * release does nothing.
     */
    private var video: VideoView? = null

    /**
     * Inflated into this view on construction, so the thumbnail exists before any state callback
     * arrives.
     */
    private val binding: McdpgControlsPreviewAmaliaBinding =
        McdpgControlsPreviewAmaliaBinding.inflate(LayoutInflater.from(context), this, true)

    fun setVideoView(videoView: VideoView) {
        this.video = videoView
        // If the video view has no player manager yet, no listener is registered and the thumbnail
        // never reacts to state changes.
        videoView.playerManager?.addStateListener(this)
    }

    fun release() {
        this.video?.playerManager?.removeStateListener(this)
    }

    override fun onStateChanged(state: ContentState) {
        updateThumbnailState(state)
    }

    /**
     * The visibility expression is true only for a prepared Buffering state or a playing Ready
     * state. For example, a Ready state with isPlaying false leaves the thumbnail visible.
     */
    private fun updateThumbnailState(state: ContentState) {
        // The thumbnail is hidden once the video is prepared or playing
        binding.thumbnail.isInvisible = !(
            state is ContentState.Idle ||
                state is ContentState.Completed
            ) && (
            state is ContentState.Buffering &&
                state.isPrepared ||
                state is ContentState.Ready &&
                state.isPlaying
            )

        // Images are loaded only in states other than Ready and Buffering, so the thumbnail is
        // refreshed outside those states and not during them.
        if (state !is ContentState.Ready && state !is ContentState.Buffering) {
            (state.mediaSource as? UrlMediaSource)?.let { source ->
                binding.thumbnail.post {
                    // Width is read inside post so the view gets a chance to be laid out first;
                    // reading it directly could give 0 before the first layout.
                    val width = binding.thumbnail.width

                    // A width-sized thumbnailImage is preferred; without one, the source's plain
                    // thumbnail string is loaded.
                    source.thumbnailImage?.let { image ->
                        binding.thumbnail.loadUrl(image.buildUrl(width))
                    } ?: binding.thumbnail.loadUrl(source.thumbnail ?: "")
                }
            }

            (state.mediaSource as? MyChannelsMediaSource)?.let { source ->
                source.extra?.productionInfo?.let { production ->
                    binding.thumbnail.post {
                        val width = binding.thumbnail.width
                        // Only reached when the source's extra carries production info; the image
                        // URL is built for the view's current width.
                        binding.thumbnail.loadUrl(production.image?.buildUrl(width) ?: "")
                    }
                }
            }

            (state.mediaSource as? ProductionMediaSource)?.let { source ->
                source.productionInfo?.let { production ->
                    binding.thumbnail.post {
                        val width = binding.thumbnail.width
                        // Same width-based loading as above, but here the production info sits
                        // directly on the source rather than under extra.
                        binding.thumbnail.loadUrl(production.image?.buildUrl(width) ?: "")
                    }
                }
            }
        }
    }
}
