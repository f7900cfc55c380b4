/*
 * Runs a single-episode podcast embed. It loads the episode by mediaId and fills a StateFlow of
 * view state with metadata, bookmark status and saved progress. It then gets a player from the
 * coordinator and mirrors the player's state flow into the play, loading, seekbar and error
 * fields. Play/pause, bookmark toggles and the SeekbarListener callbacks each launch on one
 * main-dispatcher scope. The player and its observer job are replaced together. dispose cancels
 * that scope and releases the player, so no later launch on this instance runs.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener.SeekbarListener
import nl.garnolin.mcdpg.amalia.ext.toDisplayDateString
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioApiException
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin
import nl.garnolin.mcdpg.amalia.podcast.bookmark.provider.AmaliaPodcastBookmarkUiProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastPlayableMapper
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiFeature
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiSettings
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

@StabilityInferred(parameters = 0)
internal class AmaliaPodcastSingleEmbedViewModel(
    private val mediaId: String,
    private val sessionId: String,
    private val trackingPropertiesProvider: AmaliaPodcastPlayerTrackingPropertiesProvider,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val podcastPlayableMapper: PodcastPlayableMapper,
    private val podcastBookmarkProvider: MCDPGPodcastBookmarkProvider,
    private val audioAuthGateStarter: AudioAuthGateStarter,
    private val stringProvider: StringProvider,
    private val sdkSettings: AmaliaSdkSettings,
    private val audioUiSettings: AmaliaPodcastUiSettings,
    private val podcastBookmarkUiProvider: AmaliaPodcastBookmarkUiProvider,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
    private val playerControlTracking: AmaliaAudioPlayerModernControlTracking,
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
) : SeekbarListener {
    /**
     * Every coroutine here is launched on this scope, so cancelling it in dispose stops fetches,
     * observers and pending actions together.
     */
    private val scope = CoroutineScope(mainDispatcher)
    private var observePlayerStateJob: Job? = null
    /**
     * Non-null only after a successful fetch; disposePlayer sets it back to null together with the
     * observer job.
     */
    private var player: AmaliaAudioPlayer? = null
    private var episode: MyChannelsPodcastEpisode? = null
    /**
     * True while the user drags the seekbar; handleProgress ignores player progress during that
     * time so the drag position is not overwritten.
     */
    private var isTrackingSeekbar = false

    /**
     * Only the live label is set up front; the other fields keep their defaults until fetchPodcast
     * and the player state fill them in.
     */
    private val mutableViewState: MutableStateFlow<AmaliaPodcastSingleEmbedViewState> =
        MutableStateFlow(
            AmaliaPodcastSingleEmbedViewState(
                liveIndicatorText = stringProvider.getString(StringKey.Media.Playback.Live),
            ),
        )

    val viewState: StateFlow<AmaliaPodcastSingleEmbedViewState> = mutableViewState.asStateFlow()

    init {
        scope.launch {
            fetchPodcast()
        }

        mutableViewState.update { current ->
            current.copy(
                premiumIndicator = audioUiSettings.premiumLabelInlineImage,
            )
        }
    }

    /**
     * Only moves the displayed position and time while dragging; the player is not seeked until
     * onSeekingStop.
     */
    override fun onSeeking(progress: Long) {
        mutableViewState.update { current ->
            current.copy(
                timePositionMillis = progress,
                seekbar = current.seekbar.copy(
                    progress = progress.toFloat(),
                ),
            )
        }
    }

    override fun onSeekingStart() {
        scope.launch(mainDispatcher) {
            // The flag is set inside the launched coroutine, so it takes effect when that
            // coroutine runs, not when the callback returns.
            isTrackingSeekbar = true
            notifyControlClicked(Control.SeekStart)
        }
    }

    override fun onSeekingStop(progress: Long) {
        scope.launch(mainDispatcher) {
            // The flag is cleared only after the seek request, so player progress updates the
            // seekbar again from then on; with no player the seek is skipped but the flag is still
            // cleared.
            player?.seek(progress)
            isTrackingSeekbar = false
            notifyControlClicked(Control.SeekRelease)
        }
    }

    fun dispose() {
        // The scope is cancelled first, so no coroutine can pick up the player that disposePlayer
        // is about to release.
        scope.cancel("ViewModel disposed")
        disposePlayer()
    }

    fun onPlayPausePressed() {
        scope.launch(mainDispatcher) {
            // The choice follows the last mirrored player state; with no player isPlaying stays
            // false, so a press goes to startPlaying, which fetches and sets one up.
            val isPlaying = viewState.value.isPlaying
            when (isPlaying) {
                true -> {
                    player?.pause()
                    notifyControlClicked(Control.Pause)
                }
                false -> {
                    startPlaying()
                }
            }
        }
    }

    internal fun togglePodcastBookmark() {
        // A null bookmark state (feature off, failed fetch or status not loaded yet) makes the
        // toggle do nothing.
        val currentBookmarkState = viewState.value.bookmarkState ?: return
        if (currentBookmarkState.isBookmarked) removePodcastBookmark() else addPodcastBookmark()
    }

    private suspend fun fetchPodcast() {
        when (val result = podcastEpisodeRepository.getPodcastEpisode(mediaId)) {
            is AmaliaResult.Success -> {
                val episode = result.value
                this.episode = episode
                // The playable carries this embed's sessionId as tracking parameters, and its
                // mediaId is used for the tracking setup below.
                val podcast = podcastPlayableMapper.toPlayable(episode, AmaliaTrackingParameters(sessionId))
                trackingPropertiesProvider.onInit(podcast.mediaId)
                resolverTrackingReducerFactory.create(
                    mediaId = podcast.mediaId,
                    sessionId = sessionId,
                    playbackType = PlaybackType.Audio.Podcast,
                ).onInitPlayer()

                setMediaMetaData(podcast)
                // Bookmark status and saved progress each launch their own coroutine, so they may
                // arrive after the player observer has started.
                setBookmarkState(episode)
                loadPersistedProgressState(episode)

                val player = playerCoordinator.getPlayer(podcast)
                // Any earlier player and its observer are released before the new one is stored,
                // for example when startPlaying runs the fetch again.
                disposePlayer()
                this.player = player
                // The collector job is kept so disposePlayer can stop it; every state the player
                // emits goes through onStateChange.
                this.observePlayerStateJob = scope.launch {
                    player.stateFlow.collect { state -> onStateChange(state) }
                }
            }
            is AmaliaResult.Failure -> {
                log("Failed to fetch podcast for single embed: $mediaId", t = result.e)
                // The message shown comes from a new AmaliaAudioApiException, while result.e only
                // goes to the log; setError fills only a blank title or subtitle.
                setError(AmaliaAudioApiException().toHumanReadable(stringProvider))
                hideBookmarkStatus()
            }
        }
    }

    private fun loadPersistedProgressState(episode: MyChannelsPodcastEpisode) {
        val episodeId = episode.podcastEpisode.id
        // Saved progress, completion and duration are all read under this one per-episode key.
        val key = playerHistoryKeyProvider.getKeyPodcast(episodeId)

        scope.launch(mainDispatcher) {
            val progress = playerHistoryRepository.getSavedProgressPosition(key)
            val isFinished = playerHistoryRepository.hasBeenCompleted(key)
            // A stored duration of 0 is treated as unknown; use the episode's own duration instead
            val duration = playerHistoryRepository.getDuration(key).takeIf { it != 0L } ?: episode.podcastEpisode.durationMs
            emitProgressState(
                progress = progress,
                duration = duration,
                bufferedFraction = 0f,
                isFinished = isFinished,
            )
        }
    }

    /**
     * Writes position, duration and buffer into both the time fields and the seekbar model; the
     * seekbar max is the duration in milliseconds.
     */
    private fun emitProgressState(
        progress: Long,
        duration: Long,
        bufferedFraction: Float,
        isFinished: Boolean,
    ) {
        mutableViewState.update { current ->
            val seekbarModel = current.seekbar
            current.copy(
                timePositionMillis = progress,
                durationMillis = duration,
                seekbar = seekbarModel.copy(
                    max = duration.toFloat(),
                    progress = progress.toFloat(),
                    secondaryProgress = bufferedFraction * duration.toFloat(),
                ),
                isFinished = isFinished,
            )
        }
    }

    private fun hideBookmarkStatus() {
        mutableViewState.update { current ->
            current.copy(bookmarkState = null)
        }
    }

    private fun hideLoadingAuthGate() {
        mutableViewState.update { current ->
            current.copy(isLoadingAuthGate = false)
        }
    }

    /**
     * Derives the play, loading and seekbar flags from the playback state, and passes progress to
     * handleProgress before writing those flags.
     */
    private fun onStateChange(state: AmaliaAudioPlayerState) {
        val playbackState = state.playbackState

        val isPlaying = playbackState is AmaliaAudioPlayerPlaybackState.Content.Playing
        val isLoading = playbackState is AmaliaAudioPlayerPlaybackState.Content.Buffering ||
            playbackState is AmaliaAudioPlayerPlaybackState.Content.Seeking

        // The seekbar can be used and shows its thumb only in these five content states; any other
        // state, such as an error, disables and hides it.
        val isSeekbarEnabled = playbackState is AmaliaAudioPlayerPlaybackState.Content.Playing ||
            playbackState is AmaliaAudioPlayerPlaybackState.Content.Completed ||
            playbackState is AmaliaAudioPlayerPlaybackState.Content.Seeking ||
            playbackState is AmaliaAudioPlayerPlaybackState.Content.Buffering ||
            playbackState is AmaliaAudioPlayerPlaybackState.Content.Paused

        // When the state has no progress, the seekbar and time fields keep their last values.
        state.getProgressOrNull()?.let { inferredProgress ->
            handleProgress(inferredProgress, playbackState is AmaliaAudioPlayerPlaybackState.Content.Completed)
        }

        if (playbackState is AmaliaAudioPlayerPlaybackState.Content.Error) {
            // A playback error fills the title and subtitle only where they are blank, so metadata
            // that is already loaded stays in view.
            setError(playbackState.exception.toHumanReadable(stringProvider))
        }

        mutableViewState.update { current ->
            current.copy(
                isPlaying = isPlaying,
                isLoading = isLoading,
                seekbar = current.seekbar.copy(
                    isSeekEnabled = isSeekbarEnabled,
                    isThumbVisible = isSeekbarEnabled,
                ),
            )
        }
    }

    /**
     * Keeps any non-blank title and subtitle. If the fetch fails before metadata arrives, the
     * title becomes the error message and the subtitle becomes the error code as text.
     */
    private fun setError(errorMessage: HumanReadableErrorMessage) {
        mutableViewState.update { current ->
            current.copy(
                title = current.title.takeUnless { it.isNullOrBlank() } ?: errorMessage.message,
                subtitle = current.subtitle.takeUnless { it.isNullOrBlank() }
                    ?: errorMessage.errorCode.toString(),
            )
        }
    }

    private fun setMediaMetaData(podcast: AmaliaAudioPlayable) {
        mutableViewState.update { current ->
            current.copy(
                title = podcast.title,
                subtitle = podcast.publicationTimestamp.toDisplayDateString(sdkSettings.formatLocale),
                isLive = podcast.isLive,
                thumbnailUrl = podcast.imageUrl,
                isPremiumContent = podcast.isPremium,
            )
        }
    }

    private fun showBookmarkStatus(isBookmarked: Boolean) {
        // The image and text come from the bookmark UI provider for the given state, so the label
        // always matches isBookmarked.
        val bookmarkState = AmaliaPodcastSingleEmbedViewState.BookmarkState(
            isBookmarked = isBookmarked,
            image = podcastBookmarkUiProvider.getImage(isBookmarked),
            text = podcastBookmarkUiProvider.getText(isBookmarked),
        )
        mutableViewState.update { current -> current.copy(bookmarkState = bookmarkState) }
    }

    private fun showLoadingAuthGate() {
        mutableViewState.update { current ->
            current.copy(isLoadingAuthGate = true)
        }
    }

    private fun disposePlayer() {
        // The collector is cancelled before the player is disposed, so no state from the released
        // player reaches the view.
        observePlayerStateJob?.cancel(message = "Player disposed")
        observePlayerStateJob = null
        player?.dispose()
        player = null
    }

    private fun addPodcastBookmark() {
        scope.launch(mainDispatcher) {
            // Before a successful fetch there is no episode and nothing happens. A failed add
            // leaves the shown status unchanged.
            val episode = episode ?: return@launch
            val successful = podcastBookmarkProvider.addEpisode(episode.podcastEpisode, MCDPGPodcastBookmarkActionOrigin.Embed)
            if (successful) showBookmarkStatus(isBookmarked = true)
        }
    }

    private fun removePodcastBookmark() {
        scope.launch(mainDispatcher) {
            val episode = episode ?: return@launch
            // Removal goes by episode id, and the status flips only when the provider reports
            // success.
            val successful = podcastBookmarkProvider.remove(episode.podcastEpisode.id, MCDPGPodcastBookmarkActionOrigin.Embed)
            if (successful) showBookmarkStatus(isBookmarked = false)
        }
    }

    private fun handleProgress(progress: AmaliaProgress, isFinished: Boolean) {
        // While the user is dragging, progress from the player is dropped so the thumb stays under
        // the finger.
        if (isTrackingSeekbar) return

        when (progress) {
            is AmaliaProgress.Finite -> {
                emitProgressState(
                    progress = progress.position,
                    duration = progress.duration,
                    bufferedFraction = progress.bufferedFraction,
                    isFinished = isFinished,
                )
            }
            // Live or unknown progress has no fixed duration to scale the seekbar to, so the
            // current values are kept.
            AmaliaProgress.Infinite -> Unit
            AmaliaProgress.Unknown -> Unit
        }
    }

    private fun setBookmarkState(episode: MyChannelsPodcastEpisode) {
        // The feature flag is read before launching, and the update then runs on the io
        // dispatcher; MutableStateFlow.update is safe to call from any thread.
        val isBookmarkingEnabled = audioUiSettings.features.contains(AmaliaPodcastUiFeature.Bookmark)

        scope.launch(ioDispatcher) {
            if (!isBookmarkingEnabled) {
                hideBookmarkStatus()
                return@launch
            }

            // A null answer from the provider is shown as not bookmarked.
            val isSaved = podcastBookmarkProvider.isSaved(episode.podcastEpisode.id) ?: false
            showBookmarkStatus(isBookmarked = isSaved)
        }
    }

    private suspend fun notifyControlClicked(control: Control) {
        // Without a player nothing is tracked, for example when the seekbar is touched before the
        // fetch succeeds.
        val playable = player?.playable ?: return
        playerControlTracking.notifyControlClicked(playable, control)
    }

    /**
     * Uses the current player if there is one. Otherwise it runs the fetch again inline and reads
     * this.player afterwards, because fetchPodcast stores the player instead of returning it.
     */
    private suspend fun startPlaying() {
        val player = player

        if (player != null) {
            startPlayback(player)
        } else {
            fetchPodcast()
            val setupPlayer = this.player

            if (setupPlayer == null) {
                log(msg = "Cannot play podcast with id: $mediaId - fetch and setup failed")
                return
            }

            startPlayback(setupPlayer)
        }
    }

    private suspend fun startPlayback(player: AmaliaAudioPlayer) {
        // The waiting state is shown before the auth gate starts; it is cleared once the gate
        // answers.
        showLoadingAuthGate()
        audioAuthGateStarter.playAudioContent(player, onResult = { hideLoadingAuthGate() })
        // Play is reported once the gate call returns, without checking what the gate answered.
        notifyControlClicked(Control.Play)
    }
}
