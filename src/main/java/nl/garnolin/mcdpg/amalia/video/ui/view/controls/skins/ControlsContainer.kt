/*
 * A player overlay that registers as a state listener on a VideoView's player manager. On each
 * content state it asks PlayerSkinFactory for a skin, then toggles the loader, the thumbnail and
 * its image, the duration label and the skin's controls. It only receives states after
 * setVideoView is given a view whose player manager is non-null, because that is the only place it
 * registers itself. Each update can compare against the previous state in lastState, so that field
 * is written after all the visibility steps. Hidden parts use INVISIBLE, so they keep their layout
 * space.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.duration
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.productionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgControlsContainerAmaliaBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import org.koin.core.component.inject

public class ControlsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultStateListener, AmaliaKoinComponent {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this container
     * during construction.
     */
    val binding = McdpgControlsContainerAmaliaBinding.inflate(LayoutInflater.from(context), this, true)
    var onPlayerSkinCreated: (() -> Unit)? = null

    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()
    private val moduleRegistry: AmaliaModuleRegistry by inject()
    /**
     * Read once at construction; when true, setting a new duration text also forces the children
     * to lay out again.
     */
    private val containsRn: Boolean = moduleRegistry.hasInstalledContainingRn

    var video: VideoView? = null
    var lastState: ContentState? = null
    private var controlVisibilityListener: AmaliaControlsContainerVisibilityListener? = null

    /**
     * The setter binds any non-null skin to this container, so assigning a skin is enough to
     * attach it.
     */
    var playerSkin: PlayerSkin? = null
        set(value) {
            field = value
            value?.bindWith(this)
        }

    /**
     * False while there is no video view, player manager or source.
     */
    val isLive: Boolean
        get() = video?.playerManager?.src?.isLive() ?: false

    init {
        // fontsProvider is injected lazily, so this first access resolves it during construction.
        binding.durationLabel.setMcdpgFont(fontsProvider.duration)
    }

    fun setVideoView(videoView: VideoView) {
        video = videoView
        // With no player manager, the view is stored but nothing is registered and the current
        // skin is not rebound.
        videoView.playerManager?.let {
            it.addStateListener(this)
            playerSkin?.bindWith(this)
        }
    }

    internal fun setControlVisibilityChangeListener(listener: AmaliaControlsContainerVisibilityListener) {
        this.controlVisibilityListener = listener
    }

    internal fun notifyControlsVisibilityChange(isVisible: Boolean) {
        controlVisibilityListener?.onControlsContainerVisibilityChanged(isVisible)
    }

    override fun onStateChanged(state: ContentState) {
        // The skin is replaced only when the factory returns one; otherwise the current skin keeps
        // handling this state.
        PlayerSkinFactory.create(this, state)?.let {
            updatePlayerSkin(it)
            updateDurationContainerState(state)
        }
        updateLoaderState(state)
        updateThumbnailVisibility(state)
        updateThumbnailImage(state)
        // Runs for every state, whether or not a new skin was created above.
        updateDurationContainerState(state)
        updateControlsVisibility(state)

        // Stored last because updateThumbnailVisibility checks the previous state when the new one
        // is Buffering.
        lastState = state
    }

    fun show() {
        playerSkin?.show()
    }

    private fun updatePlayerSkin(playerSkin: PlayerSkin) {
        this.playerSkin = playerSkin
        this.playerSkin?.bindWith(this)
        // Fires after the new skin has been assigned and bound.
        onPlayerSkinCreated?.invoke()
    }

    private fun updateDurationContainerState(contentState: ContentState) {
        updateDurationContainerVisibility(contentState)
        updateDurationContainerText(contentState)
    }

    private fun updateDurationContainerVisibility(contentState: ContentState) {
        // With no skin, or with the skin type tested first, the duration is never shown. Outside
        // the ad checks, content shows it only when Idle or Completed, so it is hidden while Ready
        // or Buffering.
        val isVisible = if (playerSkin is ZiggoUsecasePlayerSkin ||
            playerSkin == null
        ) {
            false
        } else if (contentState.adState is AdState.Ready || contentState.adState is AdState.Buffering) {
            contentState.adState is AdState.Idle || contentState.adState is AdState.Fetching
        } else {
            contentState is ContentState.Idle || contentState is ContentState.Completed
        }
        binding.duration.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun updateDurationContainerText(contentState: ContentState) {
        // The text changes only when the visibility step has shown the label. A non-positive
        // duration, for example 0, clears the text and hides the label again.
        if (binding.duration.visibility == View.VISIBLE) {
            val duration = contentState.mediaSource.duration
            if (duration > 0) {
                binding.durationLabel.text = duration.toHHmSS()
                if (containsRn) {
                    forceLayoutChildren()
                }
            } else {
                binding.durationLabel.text = ""
                binding.duration.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateControlsVisibility(contentState: ContentState) {
        // The skin's controls are hidden while an ad is Buffering or Ready, and shown in every
        // other ad state.
        val isVisible = !(contentState.adState is AdState.Buffering || contentState.adState is AdState.Ready)
        playerSkin?.setVisibility(isVisible)
    }

    private fun updateLoaderState(contentState: ContentState) {
        // The loader shows if either the content or the ad is Buffering or Fetching, so content in
        // Ready with an ad in Fetching still shows it.
        if (isLoadingState(contentState) || isLoadingState(contentState.adState)) {
            binding.loaderContainer.visibility = View.VISIBLE
        } else {
            binding.loaderContainer.visibility = View.INVISIBLE
        }
    }

    private fun isLoadingState(contentState: ContentState): Boolean {
        return contentState is ContentState.Buffering || contentState is ContentState.Fetching
    }

    private fun isLoadingState(adState: AdState): Boolean {
        return adState is AdState.Buffering || adState is AdState.Fetching
    }

    private fun updateThumbnailVisibility(contentState: ContentState) {
        // While an ad is Fetching or Buffering the thumbnail stays visible; once the ad is Ready
        // it is hidden.
        if (contentState.adState is AdState.Ready ||
            contentState.adState is AdState.Buffering ||
            contentState.adState is AdState.Fetching
        ) {
            val isVisible = if (contentState.adState is AdState.Idle || contentState.adState is AdState.Fetching) {
                true
            } else {
                contentState.adState is AdState.Buffering
            }
            binding.thumbnail.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        } else {
            // Content shows the thumbnail when Idle, Fetching or Completed. A Buffering state
            // keeps it only if the previous state was not Ready, so buffering straight after Ready
            // hides it. Any other state shows it only for a live source that is not playing.
            val isVisible = (contentState is ContentState.Idle || contentState is ContentState.Fetching) ||
                (contentState is ContentState.Completed) ||
                if (contentState is ContentState.Buffering) {
                    lastState !is ContentState.Ready
                } else {
                    isLive && !contentState.isPlaying
                }
            binding.thumbnail.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun updateThumbnailImage(contentState: ContentState) {
        // Ready and Buffering keep the current image, so the thumbnail is not reloaded during
        // playback.
        if (contentState is ContentState.Ready ||
            contentState is ContentState.Buffering
        ) {
            // Do nothing
        } else {
            contentState.mediaSource.let {
                when (it) {
                    is UrlMediaSource -> {
                        // Posted so the width is read after layout, because the URL is built for
                        // the view's width. A source without thumbnailImage falls back to its
                        // thumbnail string.
                        binding.thumbnail.post {
                            val width = binding.thumbnail.width
                            val thumbnailImage = it.thumbnailImage
                            if (thumbnailImage != null) {
                                binding.thumbnail.loadUrl(thumbnailImage.buildUrl(width))
                            } else {
                                binding.thumbnail.loadUrl(it.thumbnail ?: "")
                            }
                        }
                    }
                    is MyChannelsMediaSource -> {
                        // Uses the production info held in the source's extra; if extra is null,
                        // nothing is loaded.
                        setThumbnailImageFromProductionInfo(it.extra?.productionInfo)
                    }
                    is ProductionMediaSource -> {
                        setThumbnailImageFromProductionInfo(it.productionInfo)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * A null productionInfo posts nothing and loads nothing; otherwise the image URL is built for
     * the thumbnail's width after layout.
     */
    private fun setThumbnailImageFromProductionInfo(productionInfo: ProductionInfo?) = productionInfo?.let {
        binding.thumbnail.post {
            val width = binding.thumbnail.width
            binding.thumbnail.loadUrl(it.image?.buildUrl(width) ?: "")
        }
    }
}
