/*
 * Holds the five game-container colors; because it is sealed, subclasses such as DarkColors and
 * LightColors must live in this module and package.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.theme

import androidx.compose.ui.graphics.Color

public sealed class GameContainerColors(
    public val idleContainerBackground: Color,
    public val adContainerBackground: Color,
    public val adContainerText: Color,
    public val completedSuccessBackground: Color,
    public val completedSuccessText: Color,
)
