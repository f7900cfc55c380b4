/*
 * Loads one podcast episode by mediaId when created and shows it as a single embedded player. On
 * success the episode becomes a playable, which starts tracking, fills the title, date and image,
 * and reads bookmark and saved progress in background coroutines. It then gets a player from the
 * coordinator and folds each player state into mutableState. On failure only a generic error title
 * and code are shown. mutableState is the one shared state, written by media data, progress
 * history, bookmark lookup and player updates, so the last writer of a field decides what the UI
 * sees.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.ext.toDisplayDateString
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioApiException
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Buffering
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Completed
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Error
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Paused
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Playing
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Seeking
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Inactive
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastPlayableMapper
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiFeature
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiSettings
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.PodcastSingleEmbedState.PlayState
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class PodcastSingleEmbedViewModel(
    private val mediaId: String,
    private val sessionId: String,
    private val amaliaSdkSettings: AmaliaSdkSettings,
    private val audioAuthGateStarter: AudioAuthGateStarter,
    private val playerControlTracking: AmaliaAudioPlayerModernControlTracking,
    private val playerCoordinator: AudioPlayerCoordinator,
    internal val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
    internal val playerHistoryRepository: PlayerHistoryRepository,
    internal val podcastBookmarkProvider: MCDPGPodcastBookmarkProvider,
    private val podcastPlayableMapper: PodcastPlayableMapper,
    private val podcastRepository: AmaliaPodcastEpisodeRepository,
    private val trackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
    private val stringProvider: StringProvider,
    audioUiSettings: AmaliaPodcastUiSettings,
    trackingPropertiesFactory: AmaliaPodcastPlayerTrackingPropertiesProvider.Factory,
) : ViewModel() {

    private var episode: MyChannelsPodcastEpisode? = null
    /**
     * Owned together with playerJob: clearPlayer releases both, and setPlayer replaces both.
     */
    private var player: AmaliaAudioPlayer? = null
    private var playerJob: Job? = null
    private val trackingProperties = trackingPropertiesFactory.create(
        AmaliaPodcastPlayerTrackingPropertiesProvider.Type.EmbedInline,
    )

    /**
     * While true, onProgress drops player progress, so incoming positions do not overwrite what
     * the seekbar shows.
     */
    private var isTrackingSeekbar = false

    /**
     * Premium image and bookmark availability are fixed here from the UI settings; every later
     * change goes through update on this flow.
     */
    internal val mutableState = MutableStateFlow(
        PodcastSingleEmbedState(
            premiumResId = audioUiSettings.premiumLabelInlineImage,
            isBookmarkEnabled = audioUiSettings.features.contains(AmaliaPodcastUiFeature.Bookmark),
        ),
    )

    val state: StateFlow<PodcastSingleEmbedState>
        get() = mutableState

    init {
        // Loading starts as soon as the view model is built, in viewModelScope, so it is cancelled
        // with the view model.
        viewModelScope.launch {
            loadPodcast()
        }
    }

    override fun onCleared() {
        // Cancels state collection and disposes the player when the view model is cleared.
        clearPlayer()
    }

    private suspend fun loadPodcast() {
        when (val result = podcastRepository.getPodcastEpisode(mediaId)) {
            is AmaliaResult.Failure -> {
                onPodcastFailure(mediaId, result.e)
            }
            is AmaliaResult.Success -> {
                onPodcastSuccess(result.value)
            }
        }
    }

    /**
     * Tracking starts before the player exists, and setMediaData runs before setPlayer so that
     * player errors find a title already set and leave it in place.
     */
    private fun onPodcastSuccess(podcast: MyChannelsPodcastEpisode) {
        episode = podcast
        val podcastAudioPlayable = podcastPlayableMapper.toPlayable(
            podcastEpisode = podcast,
            trackingParameters = AmaliaTrackingParameters(sessionId),
        )
        setPlayerTracking(podcastAudioPlayable)
        // This call and the next launch their own coroutines and return at once, so the player is
        // created without waiting for bookmark or history results.
        loadBookmarkState(podcast)
        loadProgressHistory(podcast)
        setMediaData(podcastAudioPlayable)
        setPlayer(podcastAudioPlayable)
    }

    private fun onPodcastFailure(mediaId: String, throwable: Throwable) {
        // Shows a fixed API error message built from a new exception, not the thrown one, which
        // only goes into the log.
        setError(
            AmaliaAudioApiException().toHumanReadable(stringProvider),
        )
        log("Failed to fetch podcast for single embed: $mediaId", throwable)
    }

    private fun onStateChange(state: AmaliaAudioPlayerState) {
        val playbackState = state.playbackState
        // With no progress in this state, the progress fields keep their last values.
        val progress = state.getProgressOrNull()
        progress?.let {
            // Only a Completed state marks the progress as finished, so pausing at the end does
            // not.
            val isFinished = playbackState is Completed
            onProgress(progress = it, isFinished = isFinished)
        }

        // Playback errors go through setError, which keeps any non-blank title and subtitle
        // already shown.
        if (playbackState is Error) setError(playbackState.exception.toHumanReadable(stringProvider))

        // Inactive and Error map to isSeekEnabled = false while every content state maps to true, so
        // the flag is set exactly when content playback has started. The second when falls back to
        // Idle for Paused, Completed, Error and Inactive.
        this.mutableState.update {
            it.copy(
                isSeekEnabled = when (playbackState) {
                    is Inactive, is Error -> false
                    is Buffering, is Completed, is Paused, is Seeking, is Playing -> true
                },
                playState = when (playbackState) {
                    is Buffering, is Seeking -> PlayState.Loading
                    is Playing -> PlayState.Playing
                    else -> PlayState.Idle
                },
            )
        }
    }

    private fun onProgress(
        progress: AmaliaProgress,
        isFinished: Boolean,
    ) {
        if (isTrackingSeekbar) return
        when (progress) {
            is AmaliaProgress.Finite -> setProgress(
                position = progress.position,
                duration = progress.duration,
                bufferFraction = progress.bufferedFraction,
                isFinished = isFinished,
            )

            // Live or unknown-length progress leaves the last finite position and duration in
            // place.
            AmaliaProgress.Infinite -> Unit
            AmaliaProgress.Unknown -> Unit
        }
    }

    private fun setError(error: HumanReadableErrorMessage) {
        // Fills only fields that are null or blank: with title "Episode A" and an empty subtitle,
        // the title stays and the subtitle becomes the error code as text.
        mutableState.update { state ->
            state.copy(
                title = state.title?.takeIf { it.isNotBlank() } ?: error.message,
                subtitle = state.subtitle?.takeIf { it.isNotBlank() } ?: error.errorCode.toString(),
            )
        }
    }

    /**
     * Replaces title and subtitle outright, so calling it after setError would hide the error
     * text.
     */
    private fun setMediaData(podcastAudioPlayable: AmaliaAudioPlayable) {
        mutableState.update {
            it.copy(
                title = podcastAudioPlayable.title,
                subtitle = podcastAudioPlayable.getPublicationDate(),
                imageUrl = podcastAudioPlayable.imageUrl,
                isLive = podcastAudioPlayable.isLive,
                isPremium = podcastAudioPlayable.isPremium,
            )
        }
    }

    /**
     * Sets all four progress fields in one update, so the UI never sees a position paired with a
     * stale duration.
     */
    internal fun setProgress(position: Long, duration: Long, bufferFraction: Float, isFinished: Boolean) {
        mutableState.update {
            it.copy(
                bufferFraction = bufferFraction,
                positionMillis = position,
                durationMillis = duration,
                isFinished = isFinished,
            )
        }
    }

    private fun loadBookmarkState(episode: MyChannelsPodcastEpisode) {
        // Reads the flag set at construction, so no bookmark lookup is made when the Bookmark
        // feature is off.
        if (!state.value.isBookmarkEnabled) return
        viewModelScope.launch {
            // A null answer from the provider counts as not bookmarked.
            val isSaved = podcastBookmarkProvider.isSaved(episode.podcastEpisode.id) ?: false
            mutableState.update {
                it.copy(
                    isBookmarked = isSaved,
                )
            }
        }
    }

    private fun loadProgressHistory(episode: MyChannelsPodcastEpisode) {
        viewModelScope.launch {
            // The same key is used for the completion flag, saved position and duration, so all
            // three describe the same history entry.
            val podcastKey = playerHistoryKeyProvider.getKeyPodcast(id = episode.podcastEpisode.id)
            val isCompleted = playerHistoryRepository.hasBeenCompleted(
                key = podcastKey,
            )
            val savedProgressMs = playerHistoryRepository.getSavedProgressPosition(
                key = podcastKey,
            )
            // If history has no stored duration, the duration from the fetched episode is used.
            val durationMs = playerHistoryRepository.getDurationOrNull(
                key = podcastKey,
            ) ?: episode.podcastEpisode.durationMs

            // Runs alongside the player state collection, both calling setProgress, so whichever
            // runs last sets the shown position; buffer is reported as zero because nothing has
            // been buffered yet.
            setProgress(
                position = savedProgressMs,
                duration = durationMs,
                bufferFraction = 0.0f,
                isFinished = isCompleted,
            )
        }
    }

    private fun setPlayer(
        podcastAudioPlayable: AmaliaAudioPlayable,
    ) {
        // Releases any earlier player and its collector first, so two players never feed the same
        // state.
        clearPlayer()
        player = playerCoordinator.getPlayer(
            playable = podcastAudioPlayable,
        )
        playerJob = viewModelScope.launch {
            // Collection suspends for as long as the player emits and ends only when playerJob is
            // cancelled; with a null player nothing is collected.
            player?.stateFlow?.collect(::onStateChange)
        }
    }

    private fun clearPlayer() {
        // Cancelling the collector before disposing the player stops state delivery to
        // onStateChange before the player is released.
        playerJob?.cancel()
        playerJob = null
        player?.dispose()
        player = null
    }

    private fun setPlayerTracking(
        playable: AmaliaAudioPlayable,
    ) {
        // The playable's media id, not the constructor mediaId, is the id given to tracking.
        trackingProperties.onInit(mcId = playable.mediaId)
        // The reducer is created only to call onInitPlayer and is not kept.
        trackingReducerFactory.create(
            mediaId = playable.mediaId,
            sessionId = sessionId,
            playbackType = PlaybackType.Audio.Podcast,
        ).onInitPlayer()
    }

    private fun AmaliaAudioPlayable.getPublicationDate(): String {
        // Formats the publication timestamp with the SDK's format locale to make the subtitle
        // shown under the title.
        return publicationTimestamp.toDisplayDateString(
            locale = amaliaSdkSettings.formatLocale,
        )
    }
}
