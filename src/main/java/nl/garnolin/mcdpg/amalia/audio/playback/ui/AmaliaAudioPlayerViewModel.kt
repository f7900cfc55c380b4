/*
 * Drives an audio player screen by following whichever player the current-player provider emits,
 * disposing the previous one and exposing one immutable ViewState flow. Each new player's playable
 * fills the metadata fields. Collecting that player's state flow then derives the playing,
 * loading, speed, error and progress fields. Button and seekbar callbacks send commands to the
 * active player on the main dispatcher and report each control to tracking. isTrackingSeekbar is
 * set between seek start and seek stop, and while it is set the player's own progress cannot
 * overwrite the position the user is dragging.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AudioUiInteractionTracker
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener.SeekbarListener
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state.SeekbarViewState
import nl.garnolin.mcdpg.amalia.ext.toDisplayDateString
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.ext.setNextPlaybackSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.core.ext.skipBackwards
import nl.garnolin.mcdpg.amalia.player.modern.core.ext.skipForwards
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getBufferedFractionOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getDurationOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getPositionOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Every coroutine this class launches runs in viewModelScope on mainDispatcher, so the player
 * collector, the commands and the seekbar flag changes take turns on one dispatcher.
 */
internal class AmaliaAudioPlayerViewModel(
    private val stringProvider: StringProvider,
    private val shareInfoStateMapper: ShareInfoStateMapper,
    private val mainDispatcher: CoroutineDispatcher,
    private val interactionTracker: AudioUiInteractionTracker,
    private val sdkSettings: AmaliaSdkSettings,
    private val currentPlayerProvider: AmaliaCurrentAudioPlayerProvider,
    private val controlTracking: AmaliaAudioPlayerModernControlTracking
) : ViewModel(), SeekbarListener {

    /*
     * private
     */

    private var isTrackingSeekbar = false

    /**
     * Assigned only by the collector in init and cleared by disposeActivePlayer. Commands use safe
     * calls on it, so before the first player arrives, or after disposal, they do nothing.
     */
    private var activePlayer: AmaliaAudioPlayer? = null
    /**
     * Collects the active player's state flow. It is cancelled before a new one starts or a player
     * is disposed, so an old player's states stop reaching the view state.
     */
    private var observePlayerStateJob: Job? = null

    /*
     * view state
     */

    private val mutableViewState = MutableStateFlow(
        ViewState(
            descriptionHeader = stringProvider.getString(StringKey.Media.Audio.Player.About),
            toDescriptionText = stringProvider.getString(StringKey.Media.Audio.Player.About),
            toPlayerText = stringProvider.getString(StringKey.Media.Audio.Player.OpenPlayer),
            liveIndicatorText = stringProvider.getString(StringKey.Media.Playback.Live)
        )
    )

    /**
     * Read-only view of mutableViewState. onBackPressed and onPlayPausePressed also read its
     * current value to choose what to do.
     */
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /*
     * seekbar
     */

    override fun onSeeking(progress: Long) {
        // Runs directly on the caller's thread, not through onMain. It changes only timePosition
        // and the seekbar progress, so the duration and remaining-time texts keep their last
        // player values while dragging.
        updateProgressViewState(progress)
    }

    /**
     * The flag is set inside the launched block, so it takes effect only once that block runs on
     * mainDispatcher.
     */
    override fun onSeekingStart() = onMain {
        isTrackingSeekbar = true
        notifyControlClicked(Control.SeekStart)
    }

    override fun onSeekingStop(progress: Long) = onMain {
        // The seek and the flag reset happen in one main-dispatcher block, so no collected player
        // state can run between them. Progress updates resume after the player was told the new
        // position.
        activePlayer?.seek(progress)
        isTrackingSeekbar = false
        notifyControlClicked(Control.SeekRelease)
    }

    /**
     * The playing, loading and speed handlers run for every state, whatever its kind. After that,
     * an Error shows its message, Inactive leaves error and progress untouched, and every other
     * content state clears the error and applies progress.
     */
    @VisibleForTesting
    fun onNewPlayerState(playerState: AmaliaAudioPlayerState) {
        val playbackState = playerState.playbackState

        handlePlayingState(playerState)
        handleLoadingState(playerState)
        handlePlaybackSpeedState(playerState)

        when (playbackState) {
            is AmaliaAudioPlayerPlaybackState.Inactive -> Unit
            is AmaliaAudioPlayerPlaybackState.Content.Error -> {
                // The exception is turned into display text through stringProvider.
                showError(playbackState.exception.toHumanReadable(stringProvider))
            }
            is AmaliaAudioPlayerPlaybackState.Content.Completed,
            is AmaliaAudioPlayerPlaybackState.Content.Buffering,
            is AmaliaAudioPlayerPlaybackState.Content.Paused,
            is AmaliaAudioPlayerPlaybackState.Content.Playing,
            is AmaliaAudioPlayerPlaybackState.Content.Seeking -> {
                mutableViewState.update { it.copy(errorMessage = null) }
                // A state without progress leaves the time texts and seekbar as they were.
                playerState.getProgressOrNull()?.let { handleProgressIfNotSeeking(it) }
            }
        }
    }

    /*
     * player ui buttons
     */

    fun onBackPressed() {
        // In Description, back goes through onToPlayerButtonPressed, which returns early when
        // there is no current media id, so back then changes nothing.
        when (viewState.value.state) {
            ViewState.State.Player -> dismiss()
            ViewState.State.Description -> onToPlayerButtonPressed()
            else -> { /* do nothing */ }
        }
    }

    fun onSpeedPressed() = onMain {
        // speedText is not set here. It changes when the player's next state reaches
        // handlePlaybackSpeedState.
        activePlayer?.setNextPlaybackSpeed()
        notifyControlClicked(Control.PlaybackSpeed)
    }

    fun onRewindPressed() = onMain {
        // Skips back 10 seconds; the forward button below skips the same amount.
        activePlayer?.skipBackwards(millis = 10_000)
        notifyControlClicked(Control.Rewind)
    }

    fun onForwardPressed() = onMain {
        activePlayer?.skipForwards(millis = 10_000)
        notifyControlClicked(Control.Forward)
    }

    fun onPlayPausePressed() = onMain {
        // Uses the displayed isPlaying, which handlePlayingState sets true for Seeking and Playing
        // and false for Buffering. A press while buffering therefore calls play, and a press while
        // seeking calls pause.
        val isPlaying = viewState.value.isPlaying
        if (isPlaying) {
            activePlayer?.pause()
            notifyControlClicked(Control.Pause)
        } else if (!isPlaying) {
            activePlayer?.play()
            notifyControlClicked(Control.Play)
        }
    }

    /*
     * buttons
     */

    fun onToDescriptionButtonPressed() {
        // Without a current player there is no media id, so the click is neither tracked nor does
        // it change the pane.
        val id = getCurrentMediaId() ?: return
        interactionTracker.onToDescriptionClicked(id)
        mutableViewState.update {
            it.copy(state = ViewState.State.Description)
        }
    }

    fun onToPlayerButtonPressed() {
        val id = getCurrentMediaId() ?: return
        interactionTracker.onToPlayerClicked(id)
        mutableViewState.update {
            it.copy(state = ViewState.State.Player)
        }
    }

    fun onShareButtonPressed() {
        val id = getCurrentMediaId() ?: return
        // Only tracks the click; the view state is not changed.
        interactionTracker.onPodcastOverlayShareClicked(id)
    }

    /*
     * private
     */

    private fun getCurrentMediaId(): String? = getCurrentPlayable()?.mediaId

    private fun getCurrentPlayable(): AmaliaAudioPlayable? = activePlayer?.playable

    /**
     * Cancelling the collection comes before disposing the player. Nulling both references makes
     * later commands and metadata lookups return nothing.
     */
    private fun disposeActivePlayer() {
        observePlayerStateJob?.cancel("Player disposed")
        observePlayerStateJob = null
        activePlayer?.dispose()
        activePlayer = null
    }

    /**
     * Reads activePlayer when the coroutine starts. If it is null by then, the block ends at once
     * without collecting.
     */
    private fun observePlayerState() {
        observePlayerStateJob?.cancel("observePlayerState invoked")
        observePlayerStateJob = viewModelScope.launch(mainDispatcher) {
            activePlayer?.stateFlow?.collect { playerState ->
                onNewPlayerState(playerState)
            }
        }
    }

    /**
     * Only raises isDismissed. Nothing in this class lowers it again.
     */
    private fun dismiss() {
        mutableViewState.update { viewState ->
            viewState.copy(isDismissed = true)
        }
    }

    /**
     * Example: position 65_000, duration 125_000 and buffered 0.5 give left 60_000, a "-" prefix,
     * seekbar max 125000f, progress 65000f and secondaryProgress 62500f.
     */
    private fun emitProgressState(
        position: Long,
        duration: Long,
        bufferedProgress: Float,
        isLive: Boolean
    ) {
        mutableViewState.update {
            // If position runs past duration, left is clamped to 0 rather than going negative.
            val left = max(duration - position, 0)
            val timePosition = position.toHHmSS()
            val durationText = duration.toHHmSS()
            // no minus sign while less than a second remains
            val durationLeft = (if (left < 1000) "" else "-") + left.toHHmSS()
            val seekbar = it.seekbar.copy(
                max = duration.toFloat(),
                progress = position.toFloat(),
                secondaryProgress = bufferedProgress * duration.toFloat()
            )
            it.copy(
                timePosition = timePosition,
                durationText = durationText,
                durationLeftText = durationLeft,
                seekbar = seekbar,
                isLive = isLive
            )
        }
    }

    /**
     * Only Seeking and Buffering count as loading; every other state, Error and Inactive included,
     * clears the flag.
     */
    private fun handleLoadingState(playerState: AmaliaAudioPlayerState) {
        when (playerState.playbackState) {
            is AmaliaAudioPlayerPlaybackState.Content.Seeking,
            is AmaliaAudioPlayerPlaybackState.Content.Buffering -> {
                mutableViewState.update { state ->
                    state.copy(isLoading = true)
                }
            }
            is AmaliaAudioPlayerPlaybackState.Content.Completed,
            is AmaliaAudioPlayerPlaybackState.Content.Error,
            is AmaliaAudioPlayerPlaybackState.Content.Paused,
            is AmaliaAudioPlayerPlaybackState.Content.Playing,
            is AmaliaAudioPlayerPlaybackState.Inactive -> {
                mutableViewState.update { state ->
                    state.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Applied once per newly emitted player, before its states are observed. It also clears any
     * error left from the previous player, and the date is formatted with the SDK's format locale.
     */
    private fun handleMetaData(playable: AmaliaAudioPlayable) {
        mutableViewState.update {
            it.copy(
                title = playable.title,
                subtitle = playable.subtitle,
                publicationDateText = playable.publicationTimestamp.toDisplayDateString(
                    locale = sdkSettings.formatLocale
                ),
                thumbnailUrl = playable.imageUrl,
                description = playable.description,
                shareInfo = shareInfoStateMapper.getCurrentShareInfo(playable),
                errorMessage = null
            )
        }
    }

    /**
     * The speed text is rebuilt on every player state, even when the speed is unchanged.
     */
    private fun handlePlaybackSpeedState(state: AmaliaAudioPlayerState) {
        val speedText = state.playerConfigState.speed.value.toReadableSpeed()
        mutableViewState.update {
            it.copy(speedText = speedText)
        }
    }

    /**
     * US symbols keep the decimal point a dot whatever the device locale, and 'x' is a literal
     * suffix in the pattern. So 1.0f gives "1x", 1.5f gives "1.5x" and 1.25f gives "1.25x", with
     * at most two decimals.
     */
    private fun Float.toReadableSpeed(): String {
        val pattern = "0.##x"
        val format = DecimalFormatSymbols(Locale.US)
        val decimalFormat = DecimalFormat(pattern, format)
        return decimalFormat.format(this)
    }

    /**
     * Does nothing when there is no current playable. The seek bar is enabled with a visible thumb
     * for every content state except Error. Error and Inactive disable and hide it, and they also
     * take isLive from the playable, because those states carry no progress.
     */
    private fun handlePlayingState(playerState: AmaliaAudioPlayerState) = getCurrentPlayable()?.let { playable ->
        when (val playbackState = playerState.playbackState) {
            is AmaliaAudioPlayerPlaybackState.Content.Completed,
            is AmaliaAudioPlayerPlaybackState.Content.Paused -> {
                mutableViewState.update {
                    val seekbar = it.seekbar.copy(isSeekEnabled = true, isThumbVisible = true)
                    it.copy(
                        seekbar = seekbar,
                        isPlaying = false
                    )
                }
            }
            is AmaliaAudioPlayerPlaybackState.Content.Seeking,
            is AmaliaAudioPlayerPlaybackState.Content.Playing -> {
                mutableViewState.update {
                    val seekbar = it.seekbar.copy(isSeekEnabled = true, isThumbVisible = true)
                    it.copy(
                        seekbar = seekbar,
                        isPlaying = true
                    )
                }
            }
            is AmaliaAudioPlayerPlaybackState.Content.Buffering -> {
                mutableViewState.update {
                    val seekbar = it.seekbar.copy(isSeekEnabled = true, isThumbVisible = true)
                    it.copy(
                        seekbar = seekbar,
                        isPlaying = false
                    )
                }
            }
            is AmaliaAudioPlayerPlaybackState.Content.Error,
            is AmaliaAudioPlayerPlaybackState.Inactive -> {
                mutableViewState.update {
                    val seekbar = it.seekbar.copy(isSeekEnabled = false, isThumbVisible = false)
                    it.copy(
                        seekbar = seekbar,
                        isPlaying = false,
                        isLive = playable.isLive
                    )
                }
            }
        }
    }

    private fun showError(message: HumanReadableErrorMessage) {
        mutableViewState.update {
            it.copy(errorMessage = message)
        }
    }

    /**
     * Used only while dragging, so the position text follows the thumb.
     */
    private fun updateProgressViewState(progress: Long) {
        mutableViewState.update {
            val seekbar = it.seekbar.copy(
                progress = progress.toFloat()
            )
            it.copy(
                timePosition = progress.toHHmSS(),
                seekbar = seekbar
            )
        }
    }

    /**
     * While the user drags, player progress is dropped so the thumb is not pulled back to the
     * playback position.
     */
    private fun handleProgressIfNotSeeking(
        progress: AmaliaProgress
    ) {
        if (isTrackingSeekbar) return
        handleProgress(progress)
    }

    /**
     * Missing position or duration become 0 and a missing buffered fraction becomes 0f. A progress
     * without a duration therefore gives a seekbar max of 0. Live is set when the playable is live
     * or the progress is Infinite.
     */
    private fun handleProgress(
        progress: AmaliaProgress
    ) {
        val playable = getCurrentPlayable() ?: return
        val position = progress.getPositionOrNull() ?: 0
        val duration = progress.getDurationOrNull() ?: 0
        val buffered = progress.getBufferedFractionOrNull() ?: 0f
        val isLive = playable.isLive || progress is AmaliaProgress.Infinite
        emitProgressState(
            position = position,
            duration = duration,
            bufferedProgress = buffered,
            isLive = isLive
        )
    }

    /**
     * The playable may be null here when no player is active; it is still passed to tracking.
     */
    private fun notifyControlClicked(control: Control) {
        log("control clicked: $control")
        controlTracking.notifyControlClicked(
            playable = activePlayer?.playable,
            control = control
        )
    }

    /**
     * Every emission disposes the previous player first. A null emission dismisses the screen only
     * when a player had been active, so an initial null leaves it open.
     */
    init {
        val currentPlayerFlow = currentPlayerProvider.createCurrentPlayerFlow(viewModelScope)
        viewModelScope.launch(mainDispatcher) {
            currentPlayerFlow.collect { player ->
                val hadActivePlayer = activePlayer != null
                disposeActivePlayer()

                if (player == null) {
                    // hadActivePlayer was captured before disposal because disposeActivePlayer
                    // nulls activePlayer.
                    if (hadActivePlayer) dismiss()
                } else {
                    activePlayer = player

                    // handle 'new' player
                    handleMetaData(playable = player.playable)
                    // Metadata is set before collection starts, so the first collected state
                    // already finds the playable.
                    observePlayerState()
                }
            }
        }
    }

    /**
     * Disposes the current player. The collectors launched in viewModelScope end when the
     * ViewModel framework cancels that scope.
     */
    override fun onCleared() {
        disposeActivePlayer()
    }

    /**
     * The caller returns at once and the block runs later on mainDispatcher. Once viewModelScope
     * is cancelled, launched blocks no longer run.
     */
    private fun onMain(block: () -> Unit) {
        viewModelScope.launch(mainDispatcher) {
            block()
        }
    }

    companion object {}

    /**
     * Changed only by copy inside MutableStateFlow.update, which retries its lambda until the
     * compare-and-set succeeds. The header and button texts have no defaults and are filled from
     * stringProvider when the ViewModel is built.
     */
    data class ViewState(
        val title: String? = null,
        val subtitle: String? = null,
        val publicationDateText: String? = null,
        val thumbnailUrl: String? = null,
        val timePosition: String? = null,
        val durationText: String? = null,
        val durationLeftText: String? = null,
        val speedText: String? = null,
        val seekbar: SeekbarViewState = SeekbarViewState(),
        val description: String? = null,
        val descriptionHeader: String,
        val toDescriptionText: String,
        val toPlayerText: String,
        val isPlaying: Boolean = false,
        val isLive: Boolean = false,
        val isLoading: Boolean = false,
        val isDismissed: Boolean = false,
        val state: State = State.Player,
        val shareInfo: ShareInfo? = null,
        val errorMessage: HumanReadableErrorMessage? = null,
        val liveIndicatorText: String = ""
    ) {

        /**
         * Selects the visible pane and decides what onBackPressed does: Player dismisses,
         * Description returns to Player.
         */
        enum class State {
            Player,
            Description
        }
    }
}
