/*
 * Computes the next audio player state from the current state, an action and the playable, without
 * side effects: each action yields either a copied state or the same instance. reduce first blocks
 * every action once the playback state is Released, then dispatches to one handler per action
 * kind. Playback transitions mostly go through the target state's from() applied to the current
 * playback state, progress ticks go through updateProgress, and volume and speed changes touch
 * only playerConfigState. Raw exceptions are converted through the injected mapper using the
 * playable's type.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Buffering
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Completed
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Error
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Paused
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Playing
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Content.Seeking
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Inactive.Released
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Inactive.Stopped
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState.Inactive.Unstarted
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction.Pause
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction.PlayerStateChange
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction.Progress
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction.Release
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction.Seek
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction.SetPlaybackSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction.SetVolume
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction.Stop
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioProgressState
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.AmaliaPlaybackExceptionMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Holds no mutable state, so one instance can be shared by many state machines, as the factory
 * does.
 */
internal class AmaliaAudioPlayerStateReducer(
    private val playbackExceptionMapper: AmaliaPlaybackExceptionMapper
) {
    fun reduce(
        playable: AmaliaAudioPlayable,
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction
    ): AmaliaAudioPlayerState {
        val playbackState = currentState.playbackState
        // Released is terminal: returning currentState here also makes a second Release a no-op,
        // so dispose can be called more than once.
        if (playbackState is Released) {
            log("Ignoring action: $action. Current state is released, so no further actions are possible")
            return currentState
        }

        // This when is an expression with no else branch, so the compiler requires a handler here
        // for every action kind.
        return when (action) {
            is PlayerStateChange -> onPlayerStateChange(currentState, action)
            is Stop -> onStop(currentState)
            is Pause -> onPause(currentState)
            is Seek -> onSeek(currentState, action)
            is Progress -> onProgress(currentState, action)
            is AmaliaAudioPlayerStateAction.Error -> onError(playable, currentState, action)
            is SetVolume -> onSetVolume(currentState, action)
            is SetPlaybackSpeed -> onSetPlaybackSpeed(playable, currentState, action)
            is Release -> onRelease(currentState)
        }
    }

    /**
     * Translates a numeric player state plus the isPlaying flag into a playback state; code 3 is
     * split by isPlaying, so (3, false) yields Paused and (3, true) yields Playing.
     */
    private fun onPlayerStateChange(
        currentState: AmaliaAudioPlayerState,
        action: PlayerStateChange
    ): AmaliaAudioPlayerState {
        val currentPlaybackState = currentState.playbackState
        // Player state codes: 1 idle, 2 buffering, 3 ready, 4 ended
        val newPlaybackState: AmaliaAudioPlayerPlaybackState? = when (action.state) {
            1 -> Stopped.from(currentPlaybackState)
            2 -> Buffering.from(currentPlaybackState)
            3 -> if (action.isPlaying) {
                Playing.from(currentPlaybackState)
            } else {
                Paused.from(currentPlaybackState)
            }
            4 -> Completed.from(currentPlaybackState)
            else -> {
                log("Unexpected state received: ${action.state} (isPlaying: ${action.isPlaying})")
                null
            }
        }

        // A null result means an unrecognized code, so the state is left as it was rather than
        // guessed.
        if (newPlaybackState == null) return currentState
        return currentState.copy(playbackState = newPlaybackState)
    }

    /**
     * Only states under Content can be stopped; Unstarted and Stopped are returned as is, so
     * stopping before playback starts publishes the same state.
     */
    private fun onStop(currentState: AmaliaAudioPlayerState): AmaliaAudioPlayerState =
        when (val playbackState = currentState.playbackState) {
            is Content -> currentState.copy(playbackState = Stopped.from(playbackState))
            is Unstarted, is Stopped, is Released -> currentState
        }

    /**
     * Pausing applies only while Playing or Buffering; a paused, failed, completed or seeking
     * state, and any Inactive state, is returned unchanged.
     */
    private fun onPause(currentState: AmaliaAudioPlayerState): AmaliaAudioPlayerState =
        when (currentState.playbackState) {
            is Playing, is Buffering -> currentState.copy(
                playbackState = Paused.from(currentState.playbackState)
            )
            is Paused, is Error, is Completed, is Seeking -> currentState
            is Unstarted, is Stopped, is Released -> currentState
        }

    /**
     * Moves any progress-carrying state into Seeking, while negative positions and states without
     * progress are ignored. Only Finite progress takes the new position; Unknown and Infinite
     * progress pass through, so seeking a live stream still enters Seeking with Infinite progress.
     */
    private fun onSeek(
        currentState: AmaliaAudioPlayerState,
        action: Seek
    ): AmaliaAudioPlayerState {
        val playbackState = currentState.playbackState
        if (playbackState !is AmaliaProgressState) return currentState
        if (action.position < 0) return currentState

        val progress = when (playbackState.progress) {
            is AmaliaProgress.Unknown -> playbackState.progress
            is AmaliaProgress.Infinite -> playbackState.progress
            is AmaliaProgress.Finite -> {
                (playbackState.progress as AmaliaProgress.Finite).copy(position = action.position)
            }
        }
        // Example: Paused with Finite(10, 120, 0.5) and Seek(45) gives Seeking(Finite(45, 120,
        // 0.5)), keeping duration and buffered fraction.
        return currentState.copy(playbackState = Seeking(progress))
    }

    /**
     * Builds a progress value from raw player numbers and applies it through updateProgress. The
     * checks run in order: isLive wins even with valid numbers, then a negative position or a
     * duration of zero or less gives Unknown.
     */
    private fun onProgress(
        currentState: AmaliaAudioPlayerState,
        action: Progress
    ): AmaliaAudioPlayerState {
        val progress = when {
            action.isLive -> AmaliaProgress.Infinite
            action.position < 0 || action.duration <= 0 -> AmaliaProgress.Unknown
            else -> {
                // A buffered fraction outside 0..1, including NaN which fails the range test, is
                // replaced by 0; for example position 30, duration 120 and fraction 1.5 give
                // Finite(30, 120, 0.0).
                if (action.bufferedFraction in 0.0f..1.0f) {
                    AmaliaProgress.Finite(action.position, action.duration, action.bufferedFraction)
                } else {
                    AmaliaProgress.Finite(action.position, action.duration, 0.0f)
                }
            }
        }

        return updateProgress(currentState, progress)
    }

    /**
     * Any non-released state, including Unstarted or Stopped, moves to Error; the raw exception is
     * first mapped using the playable's type, and Error.from receives the current playback state
     * alongside it.
     */
    private fun onError(
        playable: AmaliaPlayable,
        currentState: AmaliaAudioPlayerState,
        action: AmaliaAudioPlayerStateAction.Error
    ): AmaliaAudioPlayerState {
        val newException = playbackExceptionMapper.mapToAmaliaException(
            action.exception, playable.type
        )
        return currentState.copy(
            playbackState = Error.from(
                currentState.playbackState,
                newException
            )
        )
    }

    /**
     * Stores the volume exactly as given, with no range check, and leaves the playback state
     * untouched.
     */
    private fun onSetVolume(
        currentState: AmaliaAudioPlayerState,
        action: SetVolume
    ): AmaliaAudioPlayerState {
        return currentState.copy(
            playerConfigState = currentState.playerConfigState.copy(
                volume = action.volume
            )
        )
    }

    private fun onSetPlaybackSpeed(
        playable: AmaliaPlayable,
        currentState: AmaliaAudioPlayerState,
        action: SetPlaybackSpeed
    ): AmaliaAudioPlayerState {
        // Speed changes on a live playable are dropped, leaving the configured speed as it was.
        if (playable.isLive) {
            return currentState
        }
        return currentState.copy(
            playerConfigState = currentState.playerConfigState.copy(
                speed = action.speed
            )
        )
    }

    /**
     * Builds a fresh Released state; after this, reduce rejects every action, and the state
     * machine clears its listeners once it publishes this state.
     */
    private fun onRelease(currentState: AmaliaAudioPlayerState): AmaliaAudioPlayerState {
        return currentState.copy(
            playbackState = Released()
        )
    }

    /**
     * Only the states grouped under AmaliaAudioProgressState receive new progress; the nested when
     * lists each of them so that copy keeps the concrete state type.
     */
    private fun updateProgress(
        currentState: AmaliaAudioPlayerState,
        amaliaProgress: AmaliaProgress
    ): AmaliaAudioPlayerState {
        val newPlaybackState = when (val playbackState = currentState.playbackState) {
            is AmaliaAudioProgressState -> when (playbackState) {
                is Playing -> playbackState.copy(progress = amaliaProgress)
                is Paused -> playbackState.copy(progress = amaliaProgress)
                is Buffering -> playbackState.copy(progress = amaliaProgress)
                is Completed -> playbackState.copy(progress = amaliaProgress)
                // Seeking keeps its target progress
                is Seeking -> playbackState
            }
            else -> null
        }

        // Null marks a state outside AmaliaAudioProgressState, such as Unstarted or Stopped; the
        // progress tick is then discarded and the same state instance returned.
        if (newPlaybackState == null) {
            return currentState
        }

        return currentState.copy(playbackState = newPlaybackState)
    }
}
