package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiSettings
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerColors
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerDimens
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerIcons
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerValues
import nl.pellatix.edition.feature.component.entertainment.R

internal object MiniplayerUiSettingsConfiguration : (AmaliaMiniplayerUiSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaMiniplayerUiSettings.Builder) {
        // Themes the miniplayer with resource ids for colors and icons and shows the background
        // image. The title, subtitle and control icons all use white on the app background
        // color. The progress track uses a translucent white tint.
        builder.themeData =
            MCDPGMiniplayerThemeData(
                MCDPGMiniplayerValues(showBackgroundImage = true),
                MCDPGMiniplayerDimens(miniplayerCornerRadiusDp = 8f, artworkCornerRadiusDp = 4f),
                MCDPGMiniplayerColors(
                    progressIndicatorRes = R.color.accent_color,
                    progressIndicatorTrackRes = R.color.white_30p,

                    playerBackgroundRes = R.color.colorBackground,
                    mediaItemTitleRes = R.color.white,
                    mediaItemSubtitleRes = R.color.white,
                    iconRes = R.color.white
                ),
                MCDPGMiniplayerIcons(
                    play = R.drawable.podcast_miniplayer_play,
                    pause = R.drawable.podcast_miniplayer_pause,
                    close = R.drawable.podcast_miniplayer_close
                )
            )
    }
}
