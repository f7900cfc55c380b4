/*
 * Holds Android color resource ids for the miniplayer, each defaulting to white or black except
 * the progress track, which uses the platform's dark gray.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

import androidx.annotation.ColorRes
import nl.garnolin.mcdpg.amalia.miniplayer.R

data class MCDPGMiniplayerColors(
    @ColorRes val progressIndicatorRes: Int = R.color.white,
    @ColorRes val progressIndicatorTrackRes: Int = android.R.color.darker_gray,
    @ColorRes val playerBackgroundRes: Int = R.color.black,
    @ColorRes val mediaItemTitleRes: Int = R.color.white,
    @ColorRes val mediaItemSubtitleRes: Int = R.color.white,
    @ColorRes val iconRes: Int = R.color.white
)
