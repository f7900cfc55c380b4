/*
 * Groups the three text styles of the completed-success screen, compared by value as a data class.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.theme

import androidx.compose.ui.text.TextStyle

public data class GameContainerTypography(
    val completedSuccessTitle: TextStyle,
    val completedSuccessSubtitle: TextStyle,
    val completedSuccessSecondaryButtonText: TextStyle,
)
