/*
 * Gives callers one way to end a state machine, whatever player type it serves.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.statemachine

/**
 * The state machine of one playable; disposing it releases its state.
 */
public interface AmaliaPlayerStateMachine {
    public fun dispose()
}
