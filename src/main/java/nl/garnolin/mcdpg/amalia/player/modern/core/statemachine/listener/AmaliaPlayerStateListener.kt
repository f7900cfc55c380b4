/*
 * Generic over the state type, so every player kind reuses one listener contract.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.listener

/**
 * Receives every state a player's state machine moves to.
 */
public interface AmaliaPlayerStateListener<State> {
    public fun onStateChange(state: State)
}
