package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState

/**
 * The audio playback states that carry a progress: Completed, Playing, Seeking, Buffering and
 * Paused. Sealed, so a `when` over them is exhaustive.
 */
sealed interface AmaliaAudioProgressState : AmaliaProgressState
