/*
 * Supplies the dark-theme palette by passing AmaliaColors defaults, each overridable by argument,
 * straight up to GameContainerColors.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.theme

import androidx.compose.ui.graphics.Color

import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

/**
 * Both success colors match LightColors; only the idle and ad container colors differ between the
 * two themes.
 */
public class DarkColors(
    idleContainerBackground: Color = AmaliaColors.raisinBlack,
    adContainerBackground: Color = AmaliaColors.blackPearl,
    adContainerText: Color = AmaliaColors.white,
    completedSuccessBackground: Color = AmaliaColors.darkLemonLime,
    completedSuccessText: Color = AmaliaColors.white,
) : GameContainerColors(
    idleContainerBackground,
    adContainerBackground,
    adContainerText,
    completedSuccessBackground,
    completedSuccessText,
)
