/*
 * Creates one state listener per playable that turns state changes into position writes on the
 * history repository, using the key from the history mapper. Each listener remembers the last
 * whole second it saved, to limit writes. Writes run on the IO dispatcher in the listener's own
 * scope, so onStateChange returns without waiting for storage.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.stateobserver.history

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress

/**
 * Builds the listener that stores how far each playable got, so playback and the embeds can resume
 * from there later.
 */
internal class PersistHistoryStateObserverFactory(
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val playableHistoryMapper: PlayableHistoryMapper,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The key is computed once here, and every write of this listener goes to it.
     */
    fun create(playable: AmaliaAudioPlayable): AmaliaAudioPlayerStateListener =
        PersistHistoryStateObserver(playableHistoryMapper.getKey(playable))

    /**
     * Inner, so it can use the factory's repository and dispatcher.
     */
    private inner class PersistHistoryStateObserver(private val key: String) : AmaliaAudioPlayerStateListener {
        // Writes are launched here, away from the thread that reports states.
        private val coroutineScope = CoroutineScope(ioDispatcher)
        // -1 matches no real second, so the first finite progress, even at 0 ms, is always saved.
        private var lastSavedSecond = -1L

        /**
         * Finite progress is saved once per second of playback, and always when playback
         * completes; live and unknown progress are not saved.
         */
        override fun onStateChange(state: AmaliaAudioPlayerState) {
            val progress = state.playbackState.getProgressOrNull() as? AmaliaProgress.Finite ?: return
            val isCompleted = state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Completed
            // Integer division: 1000 ms and 1999 ms both give second 1, so only the first of them
            // is saved.
            val second = progress.position / 1000
            // Completed skips the throttle; otherwise a completion in the same second as the last
            // save would never store hasBeenCompleted.
            if (!isCompleted && second == lastSavedSecond) return
            lastSavedSecond = second
            coroutineScope.launch {
                // On completion the full duration is stored as the position; for example, position
                // 59800 of 60000 is stored as 60000.
                playerHistoryRepository.updatePosition(
                    key = key,
                    position = if (isCompleted) progress.duration else progress.position,
                    duration = progress.duration,
                    hasBeenCompleted = isCompleted,
                )
            }
        }
    }
}
