/*
 * Draws a player-controls overlay on top of a video and keeps it in step with the player's state
 * callbacks. Each onStateChanged call sets icons, visibility, shader colour and theme, then
 * rebinds every click listener so that it captures that state. onProgressChanged fills the seekbar
 * and time labels unless the user is dragging the thumb. bindWith must run first to supply the
 * PlayerManager and register this view as a listener; until then every player call is skipped
 * through null-safe access. Auto-hide works through one Runnable on a main-looper Handler, which
 * is re-armed whenever the controls are shown or a seek is released.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import nl.garnolin.mcdpg.amalia.assets.AmaliaResources
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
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
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.ext.setMuted
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.R
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgContentControlsSkinDefaultBinding
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.component.QualityToggleUIComponent
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.component.SubtitleUIComponent
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import org.koin.core.component.inject
import org.koin.mp.KoinPlatformTools

/**
 * A FrameLayout skin that reacts to player state and progress as a DefaultStateListener and gets
 * its collaborators through Koin.
 */
class NativeOverlayUsecasePlayerSkin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerSkin, DefaultStateListener, AmaliaKoinComponent {

    companion object {}

    /**
     * Inflated with attachToRoot true at construction, so every bound view exists before the init
     * block, which runs after this initializer.
     */
    private val binding: McdpgContentControlsSkinDefaultBinding =
        McdpgContentControlsSkinDefaultBinding.inflate(LayoutInflater.from(context), this, true)

    // Amalia modules are registered under a qualifier derived from their module class
    private val uiModule: AmaliaVideoUiModule by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Resolved lazily, on first use of the settings for the auto-hide delay; the cast throws
        // if the module registered under that qualifier is not an AmaliaVideoUiModule.
        getKoin().get<AmaliaModule<*>>(
            AmaliaKoinModuleQualifiers.getQualifier(AmaliaVideoUiModule::class)
        ) as AmaliaVideoUiModule
    }
    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()
    private val stringProvider: StringProvider by inject()
    private val amaliaResources: AmaliaResources by inject()
    private val moduleRegistry: AmaliaModuleRegistry by inject()

    /**
     * Read eagerly at construction, which forces moduleRegistry to be injected then; when true,
     * forceLayoutChildren runs after text or visibility changes.
     */
    private val containsRn: Boolean = moduleRegistry.hasInstalledContainingRn

    /**
     * Holds the uniqueIdentifier of the last media source seen by handleTheme, so the theme is
     * reapplied only when the source changes.
     */
    private var lastMediaSource = ""
    var type = "Default"
    /**
     * The hide Runnable is posted to and removed from this handler by reference, so the same
     * instance must be used for both.
     */
    var visibilityHandler = Handler(Looper.getMainLooper())
    /**
     * Runs after the hide interval, but only hides while the player reports playing and no seekbar
     * drag is in progress; a paused video keeps its controls. The call resolves to the view's
     * hide() method because a lambda has no `this` of its own, and any exception is swallowed.
     */
    private val hide = Runnable {
        try {
            val isPlaying = this.playerManager?.contentState?.isPlaying == true
            if (isPlaying && !isTrackingSeekbar) {
                this.hide()
            }
        } catch (_: Exception) {}
    }

    /**
     * Resolved eagerly from the root scope, unlike the inject delegates; used only to choose the
     * fullscreen startup mode.
     */
    private val hardwareInfo: HardwareInfo =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope.get()

    private val interactionTracking: VideoUiInteractionTracking by inject()

    /**
     * Created on first access, which happens in bindWith, where it receives the PlayerManager.
     */
    private val subtitleComponent: SubtitleUIComponent by lazy {
        SubtitleUIComponent(binding.toggleSubtitles)
    }
    private val qualityComponent: QualityToggleUIComponent by lazy {
        QualityToggleUIComponent(binding.toggleQuality)
    }
    /**
     * Set in bindWith to the container's notifyControlsVisibilityChange; it is null before
     * binding, so visibility changes are not reported then.
     */
    private var notifyControlsContainerVisibilityChange: ((Boolean) -> Unit)? = null
    /**
     * Stays null until bindWith finds a video with a PlayerManager.
     */
    private var playerManager: PlayerManager? = null
    /**
     * Registered on the seekbar in init; it updates the label while dragging and seeks only on
     * release.
     */
    val seekbarListener = object : OnSeekChangeListener {

        override fun onSeeking(seekParams: SeekParams) {
            // Only user drags update the label here; programmatic progress is written by
            // onProgressChanged.
            if (seekParams.fromUser) {
                binding.progress.text = seekParams.progress.toHHmSS()
                if (containsRn) {
                    forceLayoutChildren()
                }
            }
        }

        // Flags the drag so onProgressChanged and the hide Runnable back off, and cancels any
        // pending auto-hide so the controls stay up while dragging.
        override fun onStartTrackingTouch(seekBar: MCDPGSeekbar) {
            isTrackingSeekbar = true
            visibilityHandler.removeCallbacks(hide)
            notifyControlClicked(playerManager, Control.SeekStart)
        }

        override fun onStopTrackingTouch(seekBar: MCDPGSeekbar) {
            // The player seeks once, to the final thumb position, then auto-hide is re-armed with
            // the configured interval.
            playerManager?.seek(seekBar.progress)
            isTrackingSeekbar = false
            visibilityHandler.postDelayed(hide, uiModule.settings.controlsHideInterval)
            notifyControlClicked(playerManager, Control.SeekRelease)
        }
    }
    /**
     * Shared by the seek listener, onProgressChanged and the hide Runnable; the listener reads it
     * only at callback time, so its later declaration is fine.
     */
    var isTrackingSeekbar = false

    /**
     * Sets fonts and localized labels once; the live and unmute texts come from the
     * StringProvider.
     */
    init {
        binding.seekbar.setOnSeekChangeListener(seekbarListener)
        binding.unmuteText.setMcdpgFont(fontsProvider.volumeLabel)
        binding.progress.setMcdpgFont(fontsProvider.duration)
        binding.progressionSeperator.setMcdpgFont(fontsProvider.duration)
        binding.duration.setMcdpgFont(fontsProvider.duration)
        binding.liveIndicatorText.setMcdpgFont(fontsProvider.liveIndicator)

        binding.liveIndicatorText.text = stringProvider.invoke(StringKey.Media.Playback.Live)
        binding.unmuteText.text = stringProvider.invoke(StringKey.Media.Video.UnMute)
    }

    /**
     * Tracks whether controlsContainer is shown through toggleVisibility, not the view's own
     * visibility; it starts false, so the first argument-less toggle shows the controls.
     */
    override var isVisible: Boolean = false

    /**
     * When the window becomes visible while the content is Ready and paused, the controls are
     * shown; the hide Runnable will not hide them while playback stays paused.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE && playerManager?.contentState is ContentState.Ready &&
            playerManager?.contentState?.isPlaying == false
        ) {
            show()
        }
    }

    /**
     * The setter tints playPause and replay; handlePlayPauseState reapplies this value after each
     * icon change.
     */
    @ColorInt
    var iconColor: Int = 0
        set(value) {
            field = value
            binding.playPause.setColorFilter(field)
            binding.replay.setColorFilter(field)
        }

    /**
     * The setter uses the colour for the button background tints and for the first two seekbar
     * colours, with white and white_80 for the other two.
     */
    @ColorInt
    var primaryColor: Int = 0
        set(value) {
            field = value
            val tintList = ColorStateList.valueOf(primaryColor)
            binding.playPause.backgroundTintList = tintList
            binding.replay.backgroundTintList = tintList
            binding.seekbar.setRoundedCorners(true)
            binding.seekbar.setColors(
                primaryColor,
                primaryColor,
                amaliaResources.getColor(R.color.white),
                amaliaResources.getColor(R.color.white_80),
            )
        }

    /**
     * Skipped during a drag so player updates do not move the thumb under the user's finger.
     * secondaryProgress is bufferedProgress multiplied by duration, and max is reset on every
     * call.
     */
    override fun onProgressChanged(progress: Progress) {
        if (!isTrackingSeekbar) {
            binding.seekbar.max = progress.duration
            binding.seekbar.progress = progress.position
            binding.seekbar.secondaryProgress = progress.bufferedProgress * progress.duration
            binding.progress.text = progress.position.toHHmSS()
            binding.duration.text = progress.duration.toHHmSS()
            binding.progressionSeperator.text = "/"
            if (containsRn) {
                forceLayoutChildren()
            }
        }
    }

    /**
     * Written at the start of each onStateChanged and read by the play/pause icon, the play/pause
     * listener branch and the progress-versus-live container choice.
     */
    var isLive: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * isLive is updated first because the handlers after it read it. The listeners are rebound on
     * every state because each captures the state passed here.
     */
    override fun onStateChanged(state: ContentState) {
        this.isLive = state.mediaSource?.isLive() ?: false
        this.type = "Default"
        this.handleMuteUnmuteState(state)
        this.handlePlayPauseState(state)
        this.handleReplayState(state)
        this.handleContainerState(state)
        this.handleFullscreenState(state)
        this.handleProgressContainerState(state)
        this.handleShaderState(state)
        this.setupClickListeners(state)
        this.handleTheme(state)
    }

    /**
     * Only the fullscreen listener is rebound; its handler reads the fullscreen flag from the
     * player at click time.
     */
    override fun onUiStateChanged(uiState: UIState) {
        this.setupFullScreenClickListener()
    }

    /**
     * Each listener captures this state, so a click acts on the state from the latest callback,
     * not on the live player state.
     */
    private fun setupClickListeners(state: ContentState) {
        this.setupPlayPauseClickListener(state)
        this.setupReplayClickListener(state)
        this.setupContainerClickListener(state)
        this.setupMuteUnmuteClickListener(state)
        this.setupFullScreenClickListener()
    }

    /**
     * A state with source id "a" applies the theme; another state with "a" skips it; a later "b"
     * applies it again. A state without a media source is compared as an empty id.
     */
    private fun handleTheme(state: ContentState) {
        val sourceId = state.mediaSource?.uniqueIdentifier ?: ""
        if (sourceId != lastMediaSource) {
            applyTheme()
        }
        lastMediaSource = sourceId
    }

    /**
     * Idle shows the button only when a media source is set; Ready shows it; every other state
     * hides it.
     */
    private fun handlePlayPauseState(state: ContentState) {
        when (state) {
            is ContentState.Idle -> if (state.mediaSource != null) {
                binding.playPause.visibility = View.VISIBLE
            } else {
                binding.playPause.visibility = View.INVISIBLE
            }

            is ContentState.Ready -> {
                binding.playPause.visibility = View.VISIBLE
            }

            else -> {
                binding.playPause.visibility = View.INVISIBLE
            }
        }
        // Outside fullscreen the button is reset to its unscaled size.
        if (!this.isFullscreen()) {
            binding.playPause.scaleX = 1f
            binding.playPause.scaleY = 1f
        }
        // Paused shows play; playing live shows stop; playing on-demand shows pause.
        binding.playPause.setImageResource(
            if (!state.isPlaying) {
                R.drawable.mcdpg_ic_play
            } else if (isLive) {
                R.drawable.mcdpg_ic_stop
            } else {
                R.drawable.mcdpg_ic_pause
            }
        )
        binding.playPause.setColorFilter(iconColor)
    }

    /**
     * Shows the controls and arms auto-hide through toggleVisibility.
     */
    override fun show() {
        this.toggleVisibility(true)
    }

    override fun hide() {
        this.toggleVisibility(false)
    }

    /**
     * Changes the whole view's visibility and reports it, but leaves isVisible and auto-hide
     * untouched, unlike toggleVisibility.
     */
    override fun setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) VISIBLE else INVISIBLE
        this.notifyControlsContainerVisibilityChange?.invoke(isVisible)
    }

    /**
     * With no argument, flips the current isVisible; container and hotspot clicks use that form.
     */
    fun toggleVisibility(visible: Boolean = !isVisible) {
        this.isVisible = visible
        binding.controlsContainer.visibility = if (visible) VISIBLE else INVISIBLE
        this.notifyControlsContainerVisibilityChange?.invoke(visible)
        // Any pending hide is cancelled first, so at most one is queued, and it is re-posted only
        // when showing.
        visibilityHandler.removeCallbacks(hide)
        if (this.isVisible) {
            visibilityHandler.postDelayed(hide, uiModule.settings.controlsHideInterval)
        }
        // playPause is made visible on every toggle, whether showing or hiding, replacing whatever
        // handlePlayPauseState set.
        binding.playPause.visibility = View.VISIBLE
        if (visible) {
            if (containsRn) {
                forceLayoutChildren()
            }
        }
    }

    /**
     * Idle and Completed force the controls on; other states leave their visibility as it is.
     */
    private fun handleContainerState(state: ContentState) {
        when (state) {
            is ContentState.Idle -> show()
            is ContentState.Completed -> show()
            else -> {}
        }
    }

    /**
     * On-demand content shows the progress row and seekbar except in Idle, Fetching and Completed,
     * and hides the live indicator. Live content reverses this: the live container follows that
     * rule and the progress views stay hidden.
     */
    private fun handleProgressContainerState(state: ContentState) {
        if (!isLive) {
            binding.progressContainer.visibility = when (state) {
                is ContentState.Idle -> INVISIBLE
                is ContentState.Fetching -> INVISIBLE
                is ContentState.Completed -> INVISIBLE
                else -> VISIBLE
            }
            binding.seekbar.visibility = when (state) {
                is ContentState.Idle -> INVISIBLE
                is ContentState.Fetching -> INVISIBLE
                is ContentState.Completed -> INVISIBLE
                else -> VISIBLE
            }
            binding.liveContainer.visibility = INVISIBLE
        } else {
            binding.liveContainer.visibility = when (state) {
                is ContentState.Idle -> INVISIBLE
                is ContentState.Fetching -> INVISIBLE
                is ContentState.Completed -> INVISIBLE
                else -> VISIBLE
            }
            binding.progressContainer.visibility = INVISIBLE
            binding.seekbar.visibility = INVISIBLE
        }
    }

    /**
     * Idle and Completed use black_00 behind the controls; every other state uses black_60p.
     */
    private fun handleShaderState(state: ContentState) {
        when (state) {
            is ContentState.Idle -> {
                binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_00))
            }

            is ContentState.Completed -> {
                binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_00))
            }

            else -> {
                binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_60p))
            }
        }
    }

    /**
     * The icon follows isMuted. Both mute views are hidden in Idle, Fetching and Completed;
     * otherwise the toggle shows, and unmuteAlt shows only while muted.
     */
    private fun handleMuteUnmuteState(state: ContentState) {
        binding.toggleMute.setImageResource(
            if (state.isMuted) {
                R.drawable.mcdpg_ic_volume_off
            } else {
                R.drawable.mcdpg_ic_volume_on
            }
        )
        when (state) {
            is ContentState.Idle -> {
                binding.unmuteAlt.visibility = INVISIBLE
                binding.toggleMute.visibility = INVISIBLE
            }

            is ContentState.Fetching -> {
                binding.unmuteAlt.visibility = INVISIBLE
                binding.toggleMute.visibility = INVISIBLE
            }

            is ContentState.Completed -> {
                binding.unmuteAlt.visibility = INVISIBLE
                binding.toggleMute.visibility = INVISIBLE
            }

            else -> {
                binding.unmuteAlt.visibility = if (state.isMuted) VISIBLE else INVISIBLE
                binding.toggleMute.visibility = VISIBLE
            }
        }
    }

    /**
     * The icon reflects the player's fullscreen flag at the time of the call; the button is hidden
     * in Idle, Fetching and Completed.
     */
    private fun handleFullscreenState(state: ContentState) {
        binding.fullscreen.setImageResource(
            if (this.isFullscreen()) {
                R.drawable.mcdpg_ic_fullscreen_exit
            } else {
                R.drawable.mcdpg_ic_fullscreen_enter
            }
        )
        binding.fullscreen.visibility = when (state) {
            is ContentState.Idle -> INVISIBLE
            is ContentState.Fetching -> INVISIBLE
            is ContentState.Completed -> INVISIBLE
            else -> VISIBLE
        }
    }

    /**
     * The controls hide first. Entering fullscreen notifies the click, tracks it with the current
     * state (or a new Idle when there is none) and asks the router for fullscreen; exiting only
     * notifies the click.
     */
    private fun setupFullScreenClickListener() {
        binding.fullscreen.setOnClickListener {
            hide()
            if (!this.isFullscreen()) {
                notifyControlClicked(playerManager, Control.FullscreenEnter)
                interactionTracking.onClickToFullscreenFromOverlay(playerManager?.contentState ?: ContentState.Idle())
                AmaliaRouter.requestFullscreen(
                    playerManager = playerManager,
                    startupMode = getOverlayFullscreenStartupMode()
                )
            } else {
                notifyControlClicked(playerManager, Control.FullscreenExit)
            }
        }
    }

    /**
     * Replay is visible only in Completed.
     */
    private fun handleReplayState(state: ContentState) {
        when (state) {
            is ContentState.Completed -> {
                binding.replay.visibility = VISIBLE
            }

            else -> binding.replay.visibility = INVISIBLE
        }
    }

    /**
     * Both branches pause when the captured Ready state is playing, and on Idle they show the
     * controls and play. Live labels the click Stop rather than Pause and, when resuming from
     * Ready, seeks to Long.MIN_VALUE before play; on-demand hides the controls and plays. The
     * label uses the captured isPlaying, not the player's current state.
     */
    private fun setupPlayPauseClickListener(state: ContentState) {
        if (!isLive) {
            binding.playPause.setOnClickListener {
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

                    else -> {
                        // no op
                    }
                }
            }
        } else {
            binding.playPause.setOnClickListener {
                notifyControlClicked(playerManager, if (state.isPlaying) Control.Stop else Control.Play)
                when (state) {
                    is ContentState.Ready -> {
                        if (state.isPlaying) {
                            playerManager?.pause()
                        } else {
                            hide()
                            playerManager?.seek(Long.MIN_VALUE)
                            playerManager?.play()
                        }
                    }

                    is ContentState.Idle -> {
                        show()
                        playerManager?.play()
                    }

                    else -> {
                        // no op
                    }
                }
            }
        }
    }

    /**
     * The click is always reported as Replay, but playback starts only when the captured state is
     * Completed.
     */
    private fun setupReplayClickListener(state: ContentState) {
        binding.replay.setOnClickListener {
            notifyControlClicked(playerManager, Control.Replay)
            when (state) {
                is ContentState.Completed -> playerManager?.play()
                else -> {
                    // no op
                }
            }
        }
    }

    /**
     * One listener serves both controlsContainer and hotspot and toggles visibility before acting.
     * Idle plays; Ready plays only when paused; Completed plays and reports Replay; a playing
     * Ready state only toggles the controls.
     */
    private fun setupContainerClickListener(state: ContentState) {
        val onClick = OnClickListener {
            this.toggleVisibility()
            when (state) {
                is ContentState.Idle -> {
                    playerManager?.play()
                    notifyControlClicked(playerManager, Control.Play)
                }

                is ContentState.Ready -> {
                    if (!state.isPlaying) {
                        playerManager?.play()
                        notifyControlClicked(playerManager, Control.Play)
                    }
                }

                is ContentState.Completed -> {
                    playerManager?.play()
                    notifyControlClicked(playerManager, Control.Replay)
                }

                else -> {
                    // no op
                }
            }
        }
        binding.controlsContainer.setOnClickListener(onClick)
        binding.hotspot.setOnClickListener(onClick)
    }

    /**
     * The toggle sets the opposite of the captured isMuted; if two clicks land before a new state
     * arrives, both send the same value.
     */
    private fun setupMuteUnmuteClickListener(state: ContentState) {
        binding.toggleMute.setOnClickListener {
            if (state.isMuted) {
                notifyControlClicked(playerManager, Control.VolumeOn)
            } else {
                notifyControlClicked(playerManager, Control.VolumeOff)
            }
            playerManager?.setMuted(!state.isMuted)
        }

        // This listener is set only while muted; an older one may stay attached, but
        // handleMuteUnmuteState keeps unmuteAlt invisible whenever the state is not muted.
        if (state.isMuted) {
            binding.unmuteAlt.setOnClickListener {
                notifyControlClicked(playerManager, Control.VolumeOnAlt)
                playerManager?.setMuted(false)
                show()
            }
        }
    }

    // Use always STARTUP_MODE_FROM_CONTROLS for tablet layouts
    private fun getOverlayFullscreenStartupMode(): String =
        if (hardwareInfo.isTabletSize) "STARTUP_MODE_FROM_CONTROLS"
        else "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION"

    /**
     * Setting a usecase applies its colours at once; null leaves the current colours in place.
     */
    var usecase: NativeOverlayUsecase? = null
        set(value) {
            field = value
            this.applyTheme()
        }

    /**
     * The visibility callback is stored before the early return, so it is set even when no
     * PlayerManager is found; only with a manager does this view register as a listener and pass
     * the manager to the subtitle and quality components.
     */
    override fun bindWith(controlsContainer: ControlsContainer) {
        this.notifyControlsContainerVisibilityChange = controlsContainer::notifyControlsVisibilityChange
        this.playerManager = controlsContainer.video?.playerManager
        val playerManager = this.playerManager ?: return
        playerManager.addStateListener(this)
        subtitleComponent.setPlayerManager(playerManager)
        qualityComponent.setPlayerManager(playerManager)
    }

    /**
     * Goes through the colour setters, so the tints and seekbar colours update; nothing happens
     * when usecase is null.
     */
    private fun applyTheme() {
        this.usecase?.let {
            this.primaryColor = it.primaryColor
            this.iconColor = it.iconColor
        }
    }

    /**
     * False when unbound or when the state carries no UI info.
     */
    private fun isFullscreen(): Boolean = this.playerManager?.contentState?.ui?.isFullscreen == true
}
