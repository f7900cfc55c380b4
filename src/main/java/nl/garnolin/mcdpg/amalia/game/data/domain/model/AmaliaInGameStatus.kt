/*
 * Two-state in-game progress marker: a game is either started or completed.
 */
package nl.garnolin.mcdpg.amalia.game.data.domain.model

public enum class AmaliaInGameStatus {
    Started,
    Completed
}
