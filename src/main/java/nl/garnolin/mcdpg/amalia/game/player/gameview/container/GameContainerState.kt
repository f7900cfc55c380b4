/*
 * Immutable ad and completion flags, each false by default and changed through copy.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.container

internal data class GameContainerState(
    val isPrerollActive: Boolean = false,
    val isCompleted: Boolean = false,
    val isMidrollActive: Boolean = false
)
