/*
 * Builds a video player surface from one inflated layout, which holds the video, idle, error,
 * controls, recommendations, clickout, subtitle and ad container views, and ties them to a
 * PlayerManager taken by key from a shared pool. setSource with a non-null source moves this
 * view's state listener to the new manager and hands the source or manager to each child view. A
 * null source calls release instead. As a state listener, it keeps the screen on while content or
 * ads are active and shows the controls again when playback stops after playing. It also shows
 * subtitle cues and sizes the video view to the format's aspect ratio.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.text.Cue
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.SubtitleView

import kotlin.jvm.JvmOverloads

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.player.common.ui.IVideoViewContainer
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgControlledVideoviewContainerBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.clickout.ClickoutView
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.ControlsContainer
import nl.garnolin.mcdpg.amalia.video.ui.view.error.ErrorView
import nl.garnolin.mcdpg.amalia.video.ui.view.idle.IdleView
import nl.garnolin.mcdpg.amalia.video.ui.view.recommendations.RecommendationsView
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView

import org.koin.core.component.inject

@OptIn(UnstableApi::class)
open class ControlledVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IVideoViewContainer, DefaultStateListener, AmaliaKoinComponent {

    /**
     * Inflated with attachToParent true, so the child views exist as children of this FrameLayout
     * from construction, before any setSource call.
     */
    protected val binding =
        McdpgControlledVideoviewContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until the first setSource with a source; afterwards it holds the pooled manager for the
     * current key.
     */
    open var playerManager: PlayerManager? = null

    /**
     * Last state seen by onStateChanged, used to spot the change from playing to not playing.
     */
    private var previousState: ContentState? = null
    /**
     * Mirrors the latest UIState.isFullscreen; false until the first UI state arrives.
     */
    var previousFullscreen: Boolean = false

    /**
     * Players are looked up by key in this pool, which is injected through AmaliaKoinComponent.
     */
    private val playerManagerPool: PlayerManagerPool by inject()

    /**
     * Lazy, so the user default text size and style are applied once, on first access by onCues or
     * release.
     */
    val subtitles: SubtitleView by lazy {
        binding.subtitles.also {
            it.setUserDefaultTextSize()
            it.setUserDefaultStyle()
        }
    }

    val controls: ControlsContainer get() = binding.controls
    val videoView: VideoView get() = binding.videoview
    val idleView: IdleView get() = binding.idleView
    val errorView: ErrorView get() = binding.mcdpgErrorView
    val recommendations: RecommendationsView get() = binding.recos
    val clickout: ClickoutView get() = binding.clickout
    private val adVideoViewContainer: FrameLayout get() = binding.adVideoViewContainer

    /**
     * Read back from the video view rather than stored here; null when there is no source or it is
     * of another type.
     */
    val source: VideoAmaliaMediaSource? get() = videoView.source as? VideoAmaliaMediaSource

    /**
     * Public entry point without auth hooks: both checks are passed as null.
     */
    open fun setSource(
        mediaSource: VideoAmaliaMediaSource?,
        playerKey: String? = mediaSource?.uniqueIdentifier,
        callback: SourceResolverCallback? = null,
    ) = setSource(mediaSource, playerKey, callback, null, null)

    /**
     * Allows playback of the mediaSource.
     *
     * @param mediaSource The mediaSource to play
     * @param playerKey      [String]? a key to decide which player to interact with. If null, the unique identifier of the mediaSource is used.
     * @param callback [SourceResolverCallback]? an optional callback
     *
     */
    internal fun setSource(
        mediaSource: VideoAmaliaMediaSource?,
        playerKey: String? = mediaSource?.uniqueIdentifier,
        callback: SourceResolverCallback? = null,
        preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)?,
        playWithAuthCheck: (suspend (PlayerManager) -> Unit)?
    ) {
        if (mediaSource != null) {
            // An explicit null key also falls back to the source's uniqueIdentifier, not only the
            // default argument.
            val validPlayerkey = playerKey ?: mediaSource.uniqueIdentifier

            // The old manager's listener is dropped before the new manager is stored, so this view
            // does not get callbacks from both managers.
            playerManagerPool.getLegacyPlayerVideo(validPlayerkey, preAutoPlayCheck).also { playerManager ->
                this.playerManager?.removeStateListener(this)
                this.playerManager = playerManager
                playerManager.addStateListener(this)
                videoView.setSource(mediaSource, callback, validPlayerkey)

                idleView.setControlledVideoView(this)
                // preAutoPlayCheck goes to both the pool and the idle view; only the idle view
                // receives playWithAuthCheck.
                idleView.setSource(mediaSource, preAutoPlayCheck, playWithAuthCheck)
                errorView.setPlayerManager(playerManager)
                controls.setVideoView(videoView)

                setupAdContainer(playerManager)
                setupRecommendations(mediaSource)
                clickout.setControlledVideoView(this)
                // The clickout view listens for the controls being shown or hidden.
                controls.setControlVisibilityChangeListener(clickout)
            }
        } else {
            release()
        }
    }

    /**
     * Stops [PlayerManager] and release all the configuration that has been set for the mediaSource that is playing.
     */
    fun release() {
        // The playerManager field stays set after release, so a later setSource still removes the
        // listener from it.
        playerManager?.release()
        playerManager?.removeStateListener(this)
        videoView.release()
        idleView.release()
        errorView.release()
        recommendations.release()
        clickout.release()
        // Hidden and cleared here; onCues makes the subtitles visible again.
        subtitles.visibility = GONE
        subtitles.setCues(null)
    }

    override fun onStateChanged(state: ContentState) {
        // Either the content state or the ad state is enough. For example, a content state outside
        // these three with adState Buffering still keeps the screen on.
        setKeepScreenOn(
            state is ContentState.Ready ||
                state is ContentState.Fetching ||
                state is ContentState.Buffering ||
                state.adState is AdState.Ready ||
                state.adState is AdState.Fetching ||
                state.adState is AdState.Buffering
        )

        // Example: if the previous state had isPlaying true and the new Ready state has isPlaying
        // false, the controls are shown. A change into any other state type leaves the controls
        // alone.
        if (state is ContentState.Ready || state is ContentState.Buffering) {
            if (previousState?.isPlaying == true && !state.isPlaying) {
                controls.show()
            }
        }

        // Stored for every state, not only Ready or Buffering.
        previousState = state
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When attached after a source was set, the view applies the manager's current format
        // without waiting for a callback.
        playerManager?.getVideoFormat()?.let(::onVideoFormatChanged)
    }

    override fun onCues(cues: List<Cue>) {
        subtitles.visibility = VISIBLE
        subtitles.setCues(cues)
    }

    override fun onUiStateChanged(uiState: UIState) {
        previousFullscreen = uiState.isFullscreen
    }

    /**
     * Sets the VideoView to the correct aspect ratio.
     */
    override fun onVideoFormatChanged(videoFormat: VideoFormat) {
        // The cast needs ConstraintLayout params on the video view and throws otherwise. The ratio
        // is written in the number's string form.
        val videoViewLayoutParams = videoView.layoutParams as ConstraintLayout.LayoutParams
        videoViewLayoutParams.dimensionRatio = videoFormat.widthAspectRatio.toString()
        // Assigning layoutParams again requests a new layout so the ratio takes effect.
        videoView.layoutParams = videoViewLayoutParams
        forceLayoutChildren()
    }

    /**
     * Ad progress is ignored by this view.
     */
    override fun onAdProgressChanged(progress: Progress) {
    }

    /**
     * False when no player skin is set.
     */
    internal fun isControlsVisible(): Boolean = controls.playerSkin?.isVisible ?: false

    /**
     * Initializes [RecommendationsView] and sets if it should be visible or not based on the [VideoAmaliaMediaSource.controlOptions.recommendationsEnabled] value.
     */
    private fun setupRecommendations(mediaSource: VideoAmaliaMediaSource) {
        // When recommendations are disabled, the view is only hidden;
        // setRecommendationsEnabled(false) is never called.
        if (mediaSource.controlOptions.recommendationsEnabled) {
            recommendations.setRecommendationsEnabled(true)
            recommendations.setControlledVideoView(this)
        } else {
            recommendations.visibility = GONE
        }
    }

    /**
     * The ad container is registered with the manager together with the video view's stack index.
     */
    private fun setupAdContainer(playerManager: PlayerManager) = playerManager.addAdView(videoView.stackIndex, adVideoViewContainer)
}
