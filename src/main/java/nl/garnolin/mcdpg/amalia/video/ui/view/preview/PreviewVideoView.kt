/*
 * A container that pairs a VideoView with a PreviewControls overlay. For a non-null source,
 * setSource fetches a player manager from the injected pool by the source's identifier, hands the
 * source to the video view and then attaches the controls. For a null source it releases the
 * controls and then the video view.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.player.common.ui.IVideoViewContainer
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgPreviewVideoviewContainerBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView
import org.koin.core.component.inject

open class PreviewVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IVideoViewContainer,
    DefaultStateListener,
    AmaliaKoinComponent {

    /**
     * Replaced from the pool on each non-null source and left unchanged when the source is
     * cleared.
     */
    var playerManager: PlayerManager? = null
    /**
     * Resolved through Koin's inject delegate, so the pool is looked up lazily on first use.
     */
    private val playerManagerPool: PlayerManagerPool by inject()

    private val binding: McdpgPreviewVideoviewContainerBinding =
        McdpgPreviewVideoviewContainerBinding.inflate(LayoutInflater.from(context), this, true)

    open fun setSource(mediaSource: VideoAmaliaMediaSource?) {
        mediaSource?.let {
            playerManager = playerManagerPool.getLegacyPlayerVideo(it.uniqueIdentifier)

            // The controls are attached only after this call, so they read the video view's player
            // manager as it stands once the source is set.
            videoView.setSource(it)
            controls.setVideoView(videoView)
        } ?: run {
            // The controls unregister from the video view's player manager before release runs on
            // the video view.
            controls.release()
            videoView.release()
        }
    }

    /**
     * Both getters return children of the binding inflated at construction, so every call yields
     * the same view.
     */
    val controls: PreviewControls
        get() = binding.controls

    val videoView: VideoView
        get() = binding.videoview
}
