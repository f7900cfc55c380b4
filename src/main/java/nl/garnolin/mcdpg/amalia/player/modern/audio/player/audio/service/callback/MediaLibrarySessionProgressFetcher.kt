/*
 * Works out the position a media item should resume from. The item is mapped to an audio playable,
 * and 0 is returned when it maps to anything else. The pool's state machine for that playable is
 * asked first, and the saved history is used only when the state machine yields no usable
 * position. Either path returns 0 once playback counts as finished, so completed items restart.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import androidx.media3.common.MediaItem
import kotlin.math.abs
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress

internal class MediaLibrarySessionProgressFetcher(
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val stateMachinePool: AmaliaAudioPlayerStateMachinePool,
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper,
    private val historyEntityMapper: PlayableHistoryMapper
) {

    suspend fun getExistingProgress(mediaItem: MediaItem): Long {
        val playable = playableMediaItemMapper.toPlayable(mediaItem)
            as? AmaliaAudioPlayable ?: return 0L

        // Any non-null value, including 0 for finished playback, ends the lookup before the
        // history is read.
        getPositionFromStateMachine(playable)?.let { return it }

        return getPositionFromPersistence(playable)
    }

    private fun getPositionFromStateMachine(playable: AmaliaAudioPlayable): Long? {
        val state = stateMachinePool.getOrCreateStateMachine(playable).state

        // A Completed state restarts from 0 whatever position it reports.
        if (state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Completed) return 0L

        val progress = state.getProgressOrNull() ?: return null
        return when (progress) {
            // No progress, or a live or unknown one, gives null so the caller falls back to
            // history. Example: position 59700 of duration 60000 differs by 300, under 500, so 0
            // is returned, while position 59000 is returned as is.
            AmaliaProgress.Infinite, AmaliaProgress.Unknown -> null
            is AmaliaProgress.Finite ->
                if (!isCompletedByPosition(progress.position, progress.duration)) progress.position else 0L
        }
    }

    private suspend fun getPositionFromPersistence(playable: AmaliaAudioPlayable): Long {
        val userData = historyEntityMapper.getKey(playable)
        val savedPosition = playerHistoryRepository.getSavedProgressPosition(userData)
        val duration = playerHistoryRepository.getDuration(userData)

        // Because of abs, a saved position up to 499 past the duration also counts as finished.
        return if (isCompletedByPosition(savedPosition, duration)) 0L else savedPosition
    }

    // A position within 500 ms of the duration counts as completed
    private fun isCompletedByPosition(position: Long, duration: Long): Boolean =
        abs(position - duration) < 500L

    companion object
}
