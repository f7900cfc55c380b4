/*
 * Drives a Ziggo-styled player control overlay: it inflates its layout into this FrameLayout and
 * sets icons, visibility and click handlers from the player state callbacks it receives. bindWith
 * must run first, because it stores the PlayerManager, registers this view as a state listener and
 * captures the container's visibility callback; until then every player call here does nothing.
 * Each onStateChanged repaints the controls and rebinds click listeners that capture that state,
 * so a click acts on the last reported state. The controls auto-hide through a Runnable posted on
 * a main-looper Handler, which does nothing while paused or while the seekbar is being dragged.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.AttrRes

import nl.garnolin.mcdpg.amalia.assets.AmaliaResources
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.common.view.seekbar.MCDPGSeekbar
import nl.garnolin.mcdpg.amalia.common.view.seekbar.OnSeekChangeListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.SeekParams
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.koin.AmaliaKoinModuleQualifiers
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.NativeOverlayUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.ZiggoUsecase
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.ext.setMuted
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiSettings
import nl.garnolin.mcdpg.amalia.video.ui.R
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgContentControlsSkinZiggoBinding
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider

import org.koin.core.component.inject
import org.koin.mp.KoinPlatformTools

/**
 * Implements PlayerSkin and DefaultStateListener so the controls container and player state can
 * drive it, and AmaliaKoinComponent so the injected properties below resolve.
 */
public class ZiggoUsecasePlayerSkin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerSkin, DefaultStateListener, AmaliaKoinComponent {

    /**
     * Assigned only in bindWith, so every playerManager?. call before binding is a no-op.
     */
    private var playerManager: PlayerManager? = null
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private val binding: McdpgContentControlsSkinZiggoBinding = McdpgContentControlsSkinZiggoBinding
        .inflate(LayoutInflater.from(context), this, true)

    // The module is registered as AmaliaModule under its own qualifier
    private val uiModule: AmaliaVideoUiModule by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Resolved lazily on first use; if the module registered under that qualifier is not an
        // AmaliaVideoUiModule, the cast throws ClassCastException.
        getKoin().get<AmaliaModule<*>>(AmaliaKoinModuleQualifiers.getQualifier(AmaliaVideoUiModule::class)) as AmaliaVideoUiModule
    }
    private val amaliaResources: AmaliaResources by inject()
    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()

    private val moduleRegistry: AmaliaModuleRegistry by inject()
    /**
     * Read once during construction, which forces the registry injection at that point; later
     * changes in the registry do not update this flag.
     */
    private val containsRn: Boolean = moduleRegistry.hasInstalledContainingRn

    var type: String = "Ziggo"
    private var notifyControlsContainerVisibilityChange: ((Boolean) -> Unit)? = null
    /**
     * Tracks the controls container, not this view: setVisibility below does not change it, while
     * toggleControlsContainer uses it to ignore repeated requests.
     */
    override var isVisible: Boolean = false
    /**
     * While true, onProgressChanged skips updates and the hide Runnable does nothing, so the thumb
     * and label follow the user's finger.
     */
    private var isTrackingSeekbar: Boolean = false
    public var usecase: ZiggoUsecase? = null

    /**
     * False whenever there is no manager, content state or UI state yet.
     */
    private fun isFullscreen(): Boolean = playerManager?.contentState?.ui?.isFullscreen == true

    public fun setTrackingSeekbar(isTrackingSeekbar: Boolean) {
        this.isTrackingSeekbar = isTrackingSeekbar
    }

    /**
     * Hides only while playing and not dragging; otherwise the controls stay up until the next
     * toggle reposts this Runnable. Exceptions thrown here are caught and ignored.
     */
    private var hide: Runnable = Runnable {
        try {
            if (playerManager?.contentState?.isPlaying == true && isTrackingSeekbar.not()) {
                hide()
            }
        } catch (e: Exception) {
        }
    }
    private val seekbarListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
            // Progress updates are ignored during a drag, so the time label is driven from the
            // thumb position here instead.
            binding.progress.text = seekParams.seekBar.progress.toHHmSS()
            if(containsRn) forceLayoutChildren()
        }

        override fun onStartTrackingTouch(seekBar: MCDPGSeekbar) {
            setTrackingSeekbar(true)
            // Cancels any pending auto-hide so the controls cannot disappear in the middle of a
            // drag.
            visibilityHandler.removeCallbacks(hide)
            notifyControlClicked(playerManager, Control.SeekStart)
        }

        override fun onStopTrackingTouch(seekBar: MCDPGSeekbar) {
            // The player seeks only on release, to the final thumb position; positions passed
            // through during the drag only update the label.
            playerManager?.seek(seekBar.progress)
            setTrackingSeekbar(false)
            // Restarts the auto-hide countdown that onStartTrackingTouch cancelled.
            visibilityHandler.postDelayed(hide, (uiModule.settings as AmaliaVideoUiSettings).controlsHideInterval)
            notifyControlClicked(playerManager, Control.SeekRelease)
        }
    }

    init {
        // The three time labels share the same font, so progress, separator and duration look
        // alike.
        binding.seekbar.setOnSeekChangeListener(seekbarListener)
        binding.progress.setMcdpgFont(fontsProvider.ziggoDuration)
        binding.progressionSeperator.setMcdpgFont(fontsProvider.ziggoDuration)
        binding.duration.setMcdpgFont(fontsProvider.ziggoDuration)
    }

    /**
     * Resolved eagerly from the global Koin context during construction rather than through
     * inject().
     */
    private val hardwareInfo: HardwareInfo = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()

    /**
     * When the window becomes visible again with content ready but paused, the controls are shown
     * so playback can be resumed.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            val contentState = playerManager?.contentState
            if (contentState is ContentState.Ready && contentState.isPlaying.not()) {
                show()
            }
        }
    }

    override fun onProgressChanged(progress: Progress) {
        if (isTrackingSeekbar.not()) {
            binding.seekbar.max = progress.duration
            binding.seekbar.progress = progress.position
            // The buffered value is scaled by duration so it sits on the same scale as max and
            // progress.
            binding.seekbar.secondaryProgress = progress.bufferedProgress * progress.duration
            binding.progress.text = progress.position.toHHmSS()
            binding.duration.text = progress.duration.toHHmSS()
            if (containsRn) forceLayoutChildren()
        }
    }

    /**
     * Visuals are updated first, then every state-dependent click listener is rebuilt so it
     * captures this state.
     */
    override fun onStateChanged(state: ContentState) {
        handleMuteUnmuteState(state)
        handlePlayPauseState(state)
        handleReplayState(state)
        handleContainerState(state)
        handleFullscreenState(state)
        handleProgressContainerState(state)
        handleShaderState(state)
        handleReplayState(state)
        setupClickListeners(state)
    }

    /**
     * Only the fullscreen listener is rebuilt here, because it calls isFullscreen() at click time
     * instead of capturing a state.
     */
    override fun onUiStateChanged(uiState: UIState) {
        setupFullScreenClickListener()
    }

    private val interactionTracking: VideoUiInteractionTracking by inject()
    /**
     * Bound to the main looper so the hide Runnable runs on the UI thread; public and mutable, so
     * it can be replaced.
     */
    public var visibilityHandler: Handler = Handler(Looper.getMainLooper())

    private fun setupClickListeners(state: ContentState) {
        setupPlayPauseClickListener(state)
        setupReplayClickListener(state)
        setupContainerClickListener(state)
        setupMuteUnmuteClickListener(state)
        setupFullScreenClickListener()
    }

    /**
     * The play icon shows whenever not playing, but the small button appears only in Ready and the
     * big play button only in Idle.
     */
    private fun handlePlayPauseState(state: ContentState) {
        binding.playPauseIcon.setImageResource(
            if (state.isPlaying.not()) R.drawable.mcdpg_ic_ziggo_play_orange
            else R.drawable.mcdpg_ic_ziggo_pause_orange
        )
        binding.playPause.visibility = if (state is ContentState.Ready) VISIBLE else INVISIBLE
        binding.bigPlayButton.visibility = if (state is ContentState.Idle) VISIBLE else INVISIBLE
    }

    override fun show() = toggleControlsContainer(true)
    override fun hide() = toggleControlsContainer(false)

    /**
     * Changes the whole view's visibility and forwards the same flag, without touching the
     * isVisible field.
     */
    override fun setVisibility(isVisible: Boolean) {
        super.setVisibility(if (isVisible) VISIBLE else INVISIBLE)
        notifyControlsContainerVisibilityChange?.invoke(isVisible)
    }

    /**
     * With no argument it flips the current state. The early return avoids duplicate notifications
     * and keeps a running hide countdown from being reset.
     */
    public fun toggleControlsContainer(visible: Boolean = !isVisible) {
        if (isVisible == visible) return

        isVisible = visible
        binding.controlsContainer.visibility = if (visible) VISIBLE else INVISIBLE
        notifyControlsContainerVisibilityChange?.invoke(visible)

        visibilityHandler.removeCallbacks(hide)
        // The earlier pending hide was removed just above, so the interval restarts from this
        // show.
        if (isVisible) visibilityHandler.postDelayed(hide, uiModule.settings.controlsHideInterval)
        if (visible && containsRn) forceLayoutChildren()
    }

    /**
     * Idle and Completed force the controls on; other states keep whatever visibility they have.
     */
    private fun handleContainerState(state: ContentState) {
        if (state is ContentState.Idle || state is ContentState.Completed) {
            show()
        }
    }

    /**
     * The seekbar and time labels are hidden in Idle and Fetching, when there is no progress to
     * show.
     */
    private fun handleProgressContainerState(state: ContentState) {
        binding.seekbar.visibility = if (state is ContentState.Idle || state is ContentState.Fetching) INVISIBLE else VISIBLE
        binding.progressContainer.visibility = if (state is ContentState.Idle || state is ContentState.Fetching) INVISIBLE else VISIBLE
    }

    /**
     * Both calls replace the background, so the later one wins: in Idle the final background is
     * mcdpg_drawable_null, otherwise it is the black_60p color.
     */
    private fun handleShaderState(state: ContentState) {
        if (state is ContentState.Idle) {
            binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_00))
            binding.shader.setBackgroundResource(R.drawable.mcdpg_drawable_null)
        } else {
            binding.shader.setBackgroundResource(R.drawable.mcdpg_drawable_null)
            binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_60p))
        }
    }

    private fun handleMuteUnmuteState(state: ContentState) {
        binding.toggleMute.setImageResource(
            if (state.isMuted) R.drawable.mcdpg_ic_ziggo_volume_off
            else R.drawable.mcdpg_ic_ziggo_volume_on
        )

        // The mute toggle is hidden in the same Idle and Fetching states as the progress views.
        binding.toggleMute.visibility = if (state is ContentState.Idle || state is ContentState.Fetching) INVISIBLE else VISIBLE
    }

    private fun handleFullscreenState(state: ContentState) {
        binding.fullscreen.setImageResource(
            if (isFullscreen()) R.drawable.mcdpg_ic_ziggo_fullscreen_exit
            else R.drawable.mcdpg_ic_ziggo_fullscreen_enter
        )

        binding.fullscreen.visibility = if (state is ContentState.Idle || state is ContentState.Fetching) INVISIBLE else VISIBLE
    }

    /**
     * Entering fullscreen reports FullscreenEnter and asks the router; the exit branch only
     * reports FullscreenExit.
     */
    private fun setupFullScreenClickListener() {
        binding.fullscreen.setOnClickListener {
            if (isFullscreen().not()) {
                notifyControlClicked(playerManager, Control.FullscreenEnter)
                requestFullscreen()
            } else {
                notifyControlClicked(playerManager, Control.FullscreenExit)
            }
        }
    }

    private fun requestFullscreen() {
        // Overlay usecases also record a tracking event, which gets Idle() when there is no
        // content state, and pass a startup mode to the router.
        if (usecase?.clientUsecase is NativeOverlayUsecase) {
            interactionTracking.onClickToFullscreenFromOverlay(playerManager?.contentState ?: ContentState.Idle())
            AmaliaRouter.requestFullscreen(playerManager, getOverlayFullscreenStartupMode())
        } else {
            AmaliaRouter.requestFullscreen(playerManager)
        }
    }

    /**
     * Tablets get the controls-only mode; other devices get the mode that also mentions rotation.
     */
    private fun getOverlayFullscreenStartupMode(): String = if (hardwareInfo.isTabletSize) {
        "STARTUP_MODE_FROM_CONTROLS"
    } else {
        "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION"
    }

    private fun handleReplayState(state: ContentState) {
        binding.replayContainer.visibility = if (state is ContentState.Completed) VISIBLE else INVISIBLE
    }

    /**
     * The Play/Pause report is sent before the when and for every state. Ready and playing pauses
     * with the controls left up; Ready and paused, or Completed, hides the controls and plays;
     * Idle shows them and plays; other states only report.
     */
    private fun setupPlayPauseClickListener(state: ContentState) {
        binding.playPause.setOnClickListener { v ->
            notifyControlClicked(playerManager, if (state.isPlaying) Control.Pause else Control.Play)
            when (state) {
                is ContentState.Ready -> {
                    if (state.isPlaying) {
                        playerManager?.pause()
                    } else {
                        hide()
                        playerManager?.play()
                    }
                }

                is ContentState.Idle -> {
                    show()
                    playerManager?.play()
                }

                is ContentState.Completed -> {
                    hide()
                    playerManager?.play()
                }

                else -> Unit
            }
        }
    }

    /**
     * The Replay report is sent in any state, but playback restarts only when the captured state
     * is Completed.
     */
    private fun setupReplayClickListener(state: ContentState) {
        binding.replay.setOnClickListener { v ->
            notifyControlClicked(playerManager, Control.Replay)
            when (state) {
                is ContentState.Completed -> {
                    hide()
                    playerManager?.play()
                }

                else -> Unit
            }
        }
    }

    /**
     * One listener serves both the controls container and the hotspot. Idle starts playback and
     * toggles the controls; Ready toggles them and also plays if paused.
     */
    private fun setupContainerClickListener(state: ContentState) {
        val listener = View.OnClickListener { v ->
            when (state) {
                is ContentState.Idle -> {
                    playerManager?.play()
                    notifyControlClicked(playerManager, Control.Play)
                    toggleControlsContainer()
                }

                is ContentState.Ready -> {
                    toggleControlsContainer()
                    if (state.isPlaying.not()) {
                        playerManager?.play()
                        notifyControlClicked(playerManager, Control.Play)
                    }
                }

                else -> Unit
            }
        }

        binding.controlsContainer.setOnClickListener(listener)
        binding.hotspot.setOnClickListener(listener)
    }

    /**
     * The new mute value is the opposite of the captured state, and the matching VolumeOn or
     * VolumeOff control is reported first.
     */
    private fun setupMuteUnmuteClickListener(state: ContentState) {
        binding.toggleMute.setOnClickListener { v ->
            if (state.isMuted) {
                notifyControlClicked(playerManager, Control.VolumeOn)
            } else {
                notifyControlClicked(playerManager, Control.VolumeOff)
            }
            playerManager?.setMuted(state.isMuted.not())
        }
    }

    /**
     * Wires the container's visibility callback and its video's PlayerManager, then subscribes to
     * state changes; a null video leaves playerManager null.
     */
    override fun bindWith(controlsContainer: ControlsContainer) {
        notifyControlsContainerVisibilityChange = controlsContainer::notifyControlsVisibilityChange
        playerManager = controlsContainer.video?.playerManager
        playerManager?.addStateListener(this)
    }
}
