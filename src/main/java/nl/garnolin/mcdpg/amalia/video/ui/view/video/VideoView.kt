/*
 * Binds a video source to a pooled player manager and points that manager's rendering at this
 * view's inflated video layer. setSource swaps the state listener from the previous manager to the
 * one fetched from the pool, hands it the source, then binds the layer using the current
 * stackIndex. Passing null, or calling release, detaches the listener and releases the manager but
 * keeps the reference.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.AttrRes

import kotlin.jvm.JvmOverloads

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgVideoviewContainerBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.renderer.VideoLayer

import org.koin.core.component.inject

/**
 * Video view that renders the video of a [PlayerManager] on its [VideoLayer]
 */
class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultStateListener, AmaliaKoinComponent {

    /**
     * Set by setSource from the pool; the view registers itself as a state listener on it.
     */
    var playerManager: PlayerManager? = null
    private var src: AmaliaMediaSource? = null

    /**
     * Read-only view of the last source given to setSource, null included.
     */
    val source: AmaliaMediaSource?
        get() = src

    /**
     * Read only when setSource binds, so a change takes effect on the next non-null setSource.
     */
    var stackIndex = StackIndex.EMBED

    // Resolved lazily from Koin on first use
    private val playerManagerPool: PlayerManagerPool by inject()

    /**
     * attachToParent is true, so the container, including videoLayer, becomes a child of this
     * frame at construction.
     */
    private val binding = McdpgVideoviewContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The default key is the source's uniqueIdentifier; an explicit null key falls back to it too,
     * so equal sources share one pooled manager.
     */
    fun setSource(src: AmaliaMediaSource?, callback: SourceResolverCallback? = null, playerKey: String? = src?.uniqueIdentifier) {
        this.src = src

        if (src != null) {
            // Detach first so the old manager stops calling back into this view once it is
            // replaced.
            playerManager?.removeStateListener(this)
            playerManager = playerManagerPool.getLegacyPlayerVideo(playerKey ?: src.uniqueIdentifier)
            playerManager?.addStateListener(this)

            playerManager?.setSource(src, callback)
            // Must follow the assignment above so the new manager, not the old one, renders into
            // videoLayer.
            bind()
        } else {
            playerManager?.removeStateListener(this)
            playerManager?.release()
        }
    }

    private fun bind() {
        playerManager?.updateTextureView(stackIndex, binding.videoLayer)
    }

    fun release() {
        playerManager?.removeStateListener(this)
        playerManager?.release()
    }
}
