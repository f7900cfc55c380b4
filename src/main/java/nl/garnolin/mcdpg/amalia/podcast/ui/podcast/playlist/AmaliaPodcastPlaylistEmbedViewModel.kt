/*
 * Drives the podcast playlist embed. setupPlaylist loads the playlist on the IO dispatcher,
 * enriches its episodes with listening progress and publishes Ready. playEpisode marks the chosen
 * item and hands it, with a new resolver tracker and the view model's single session id, to
 * playEpisodeAndObserve. That path uses the internal members: currentPlayer, disposeCurrentPlayer,
 * observeCurrentPlayerState and playWithAuthGate. Player states are collected into onPlayerState,
 * which rewrites Ready. The seekbar callbacks hold back player progress while the user drags. All
 * state changes run on the main dispatcher scope.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AudioUiInteractionTracker
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener.SeekbarListener
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state.SeekbarViewState
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntent
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolver
import nl.garnolin.mcdpg.amalia.podcast.data.model.domain.MyChannelsPodcastPlaylist
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemData
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.tracking.AmaliaPodcastPlaylistEmbedResolverTracking
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The playlist embed: loads a show's playlist from the media backend, lists its episodes with how
 * far each was heard, and plays the chosen one in the shared audio player, through the auth gate.
 */
internal class AmaliaPodcastPlaylistEmbedViewModel(
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val itemMapper: AmaliaPodcastPlaylistItemViewModelMapper,
    internal val podcastIntentResolver: PodcastIntentResolver,
    internal val playerCoordinator: AudioPlayerCoordinator,
    private val audioAuthGateStarter: AudioAuthGateStarter,
    private val resolverTrackingFactory: AmaliaPodcastPlaylistEmbedResolverTracking.Factory,
    private val sessionIdProvider: AmaliaPlayerModernSessionIdProvider,
    private val interactionTracker: AudioUiInteractionTracker,
    private val stringProvider: StringProvider,
    mainDispatcher: CoroutineDispatcher,
    internal val ioDispatcher: CoroutineDispatcher,
) : SeekbarListener {

    /**
     * What the embed shows: Loading while the playlist loads, Error when it fails, and Ready
     * afterwards, with all player details inside Ready.
     */
    sealed interface ViewState {
        object Loading : ViewState

        /**
         * errorCode holds the numeric AmaliaException code as text; type tells whether the
         * playlist or an episode failed, and this class itself only sets Playlist.
         */
        data class Error(
            val errorCode: String,
            val type: Type,
            val subtitle: String? = null,
        ) : ViewState {
            enum class Type { Playlist, Episode }
        }

        /**
         * Built once by readyState, then changed only through copy; the player fields start idle,
         * with Unknown progress and a default seekbar.
         */
        data class Ready(
            val title: String,
            val subtitle: String,
            val thumbnailUrl: String?,
            val description: String,
            val episodeItems: List<AmaliaPodcastPlaylistItemState>,
            val selectedItem: AmaliaPodcastPlaylistItemData?,
            val isAuthGateLoading: Boolean = false,
            val isPlayerPlaying: Boolean = false,
            val isPlayerLoading: Boolean = false,
            val progress: AmaliaProgress = AmaliaProgress.Unknown,
            val seekbar: SeekbarViewState = SeekbarViewState(),
            val isDescriptionShown: Boolean = false,
        ) : ViewState {
            /**
             * The overflow is not accessible while the description is open.
             */
            val isOverflowAccessible: Boolean get() = !isDescriptionShown
        }
    }

    /**
     * Every coroutine of this view model runs here, on the main dispatcher, and work that needs
     * the IO dispatcher switches to it with withContext.
     */
    private val scope = CoroutineScope(mainDispatcher)
    /**
     * Created once per view model and reused for every tracker and intent, so all plays from one
     * embed share it.
     */
    private val sessionId = sessionIdProvider.new()
    /**
     * Remembered so that a retry after an error can reload the same playlist.
     */
    private var slugs: Pair<String, String>? = null
    /**
     * The collection of the current player's states; it is replaced or cancelled whenever the
     * observed player changes.
     */
    private var observeJob: Job? = null
    /**
     * While true, player updates leave the seekbar alone so the thumb follows the user's finger.
     */
    private var isSeeking = false

    /**
     * The player of the selected episode, or null before the first play and after disposal.
     */
    internal var currentPlayer: AmaliaAudioPlayer? = null
    internal val mutableViewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * Read from the string provider on each access, not cached.
     */
    val errorText: String get() = stringProvider(StringKey.Media.Audio.Embed.Podcast.Error)
    val loadingText: String get() = stringProvider(StringKey.Media.Audio.Embed.Podcast.Loading)
    val descriptionText: String get() = stringProvider(StringKey.Media.Audio.Embed.Podcast.Description)

    /**
     * Each call starts a new load, and the slugs are kept for onPlayPauseRetryPressed.
     */
    fun setupPlaylist(showSlug: String, playlistSlug: String) {
        slugs = showSlug to playlistSlug
        scope.launch { loadPlaylist(showSlug, playlistSlug) }
    }

    private suspend fun loadPlaylist(showSlug: String, playlistSlug: String) {
        // Setting Loading first means a retry from Error shows the loading state at once.
        mutableViewState.value = ViewState.Loading
        val result = withContext(ioDispatcher) { podcastEpisodeRepository.getPodcastPlaylist(showSlug, playlistSlug) }
        // Uses the code of an AmaliaException and otherwise the audio backend code, so every
        // failure gets some code.
        mutableViewState.value = when (result) {
            is AmaliaResult.Success -> readyState(result.value)
            is AmaliaResult.Failure -> ViewState.Error(
                errorCode = ((result.e as? AmaliaException)?.errorCode ?: AmaliaException.ERROR_CODE_AUDIO_BACKEND).toString(),
                type = ViewState.Error.Type.Playlist,
            )
        }
    }

    /**
     * An empty playlist gives an empty subtitle and no selected item, and its thumbnail comes only
     * from the playlist image.
     */
    private suspend fun readyState(playlist: MyChannelsPodcastPlaylist): ViewState.Ready {
        val episodes = withContext(ioDispatcher) { podcastEpisodeRepository.enrich(playlist) }
        val items = itemMapper.mapToPlaylistItems(episodes)
        val first = playlist.episodes.firstOrNull()
        return ViewState.Ready(
            title = playlist.title,
            subtitle = first?.title.orEmpty(),
            thumbnailUrl = playlist.image?.buildUrl() ?: first?.imageUrl,
            description = playlist.description,
            episodeItems = items,
            selectedItem = items.firstOrNull()?.data,
        )
    }

    /**
     * Ignored unless the state is Ready. The selection and subtitle change before playback starts,
     * so the UI updates at once.
     */
    fun playEpisode(item: AmaliaPodcastPlaylistItemData) {
        val ready = mutableViewState.value as? ViewState.Ready ?: return
        mutableViewState.value = ready.copy(selectedItem = item, subtitle = item.title)
        interactionTracker.onPodcastPlaylistItemClicked(item.mcId, item.index)
        // Each play builds a new resolver tracker, but all of them carry the same session id.
        scope.launch {
            playEpisodeAndObserve(
                tracking = resolverTrackingFactory.create(sessionId),
                item = item,
                podcastIntent = PodcastIntent(item.mcId, AmaliaTrackingParameters(sessionId)),
            )
        }
    }

    /**
     * Retries a failed playlist, toggles the playing episode, or starts the selected one.
     */
    fun onPlayPauseRetryPressed() {
        // Loading ignores the press. Error reloads, but only once setupPlaylist has stored slugs.
        when (val state = mutableViewState.value) {
            is ViewState.Error -> slugs?.let { (show, playlist) -> setupPlaylist(show, playlist) }
            ViewState.Loading -> Unit
            is ViewState.Ready -> {
                val player = currentPlayer
                // When playing, it pauses. When a player exists but is not playing, it resumes
                // through the auth gate. With no player, it starts the selected item, and with no
                // selection it does nothing.
                when {
                    state.isPlayerPlaying -> player?.pause()
                    player != null -> scope.launch { playWithAuthGate() }
                    else -> state.selectedItem?.let(::playEpisode)
                }
            }
        }
    }

    fun onDescriptionClicked() {
        updateReady { it.copy(isDescriptionShown = true) }
        interactionTracker.onPodcastPlaylistDescriptionClicked()
    }

    fun onCloseClicked() {
        updateReady { it.copy(isDescriptionShown = false) }
    }

    /**
     * Only moves the thumb; the player is not sought until the drag stops.
     */
    override fun onSeeking(progress: Long) {
        updateReady { it.copy(seekbar = it.seekbar.copy(progress = progress.toFloat())) }
    }

    override fun onSeekingStart() {
        isSeeking = true
    }

    /**
     * The flag clears before the seek, so the next player update redraws the seekbar from real
     * progress.
     */
    override fun onSeekingStop(progress: Long) {
        isSeeking = false
        currentPlayer?.seek(progress)
    }

    /**
     * Collection stops before the player is disposed, so no state from a disposed player reaches
     * the view.
     */
    internal fun disposeCurrentPlayer() {
        observeJob?.cancel()
        observeJob = null
        currentPlayer?.dispose()
        currentPlayer = null
    }

    /**
     * Does nothing without a player; the loading flag is cleared by the gate's callback, however
     * the gate ends.
     */
    internal suspend fun playWithAuthGate() {
        val player = currentPlayer ?: return
        updateReady { it.copy(isAuthGateLoading = true) }
        audioAuthGateStarter.playAudioContent(player) { updateReady { it.copy(isAuthGateLoading = false) } }
    }

    internal fun observeCurrentPlayerState() {
        val player = currentPlayer ?: return
        // Only one player's states drive the view at a time; collecting a new player cancels the
        // old collection.
        observeJob?.cancel()
        observeJob = scope.launch { player.stateFlow.collect(::onPlayerState) }
    }

    private fun onPlayerState(state: AmaliaAudioPlayerState) {
        val playbackState = state.playbackState
        val isPlaying = playbackState is AmaliaAudioPlayerPlaybackState.Content.Playing
        val isLoading = playbackState is AmaliaAudioPlayerPlaybackState.Content.Buffering ||
            playbackState is AmaliaAudioPlayerPlaybackState.Content.Seeking
        val progress = playbackState.getProgressOrUnknown()
        // Checked in order: buffering or seeking counts as Loading even if playing, other Content
        // states are Paused, and anything outside Content is Stopped.
        val itemState = when {
            isLoading -> AmaliaPodcastPlaylistItemState.State.Loading
            isPlaying -> AmaliaPodcastPlaylistItemState.State.Playing
            playbackState is AmaliaAudioPlayerPlaybackState.Content -> AmaliaPodcastPlaylistItemState.State.Paused
            else -> AmaliaPodcastPlaylistItemState.State.Stopped
        }
        updateReady { ready ->
            ready.copy(
                isPlayerPlaying = isPlaying,
                isPlayerLoading = isLoading,
                progress = progress,
                seekbar = if (isSeeking) ready.seekbar else progress.toSeekbar(),
                episodeItems = ready.episodeItems.map {
                    // Only the item whose mcId matches the player's mediaId takes the new state,
                    // and every other item shows Stopped.
                    it.copy(state = if (it.data.mcId == state.mediaId) itemState else AmaliaPodcastPlaylistItemState.State.Stopped)
                },
            )
        }
    }

    /**
     * For example, duration 200000, position 50000 and bufferedFraction 0.5 give max 200000,
     * progress 50000 and secondaryProgress 100000. Infinite and Unknown progress give a default
     * seekbar.
     */
    private fun AmaliaProgress.toSeekbar(): SeekbarViewState = when (this) {
        is AmaliaProgress.Finite -> SeekbarViewState(
            isThumbVisible = true,
            isSeekEnabled = true,
            max = duration.toFloat(),
            progress = position.toFloat(),
            secondaryProgress = bufferedFraction * duration,
        )
        AmaliaProgress.Infinite, AmaliaProgress.Unknown -> SeekbarViewState()
    }

    /**
     * A no-op unless the current state is Ready, so player and UI callbacks during Loading or
     * Error change nothing.
     */
    private fun updateReady(block: (ViewState.Ready) -> ViewState.Ready) {
        val ready = mutableViewState.value as? ViewState.Ready ?: return
        mutableViewState.value = block(ready)
    }
}
