/*
 * Supplies the light-theme palette by passing AmaliaColors defaults, each overridable by argument,
 * straight up to GameContainerColors.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.theme

import androidx.compose.ui.graphics.Color

import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

/**
 * Both success colors match DarkColors; the ad container flips to a white background with dark
 * text here.
 */
public class LightColors(
    idleContainerBackground: Color = AmaliaColors.wildSand,
    adContainerBackground: Color = AmaliaColors.white,
    adContainerText: Color = AmaliaColors.blackPearl,
    completedSuccessBackground: Color = AmaliaColors.darkLemonLime,
    completedSuccessText: Color = AmaliaColors.white,
) : GameContainerColors(
    idleContainerBackground,
    adContainerBackground,
    adContainerText,
    completedSuccessBackground,
    completedSuccessText,
)
