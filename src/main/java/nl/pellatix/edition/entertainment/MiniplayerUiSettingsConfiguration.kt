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
        // Themes the miniplayer with resource ids for colors and icons and allows it to be
        // minimised. The title, subtitle and control icons all use white on the app background
        // color. The playback pill uses a translucent white tint.
        builder.setThemeData(
            MCDPGMiniplayerThemeData(
                MCDPGMiniplayerValues(isAllowedToMinimise = true),
                MCDPGMiniplayerDimens(rewindForwardMargin = 8f, controlsElevation = 4f),
                MCDPGMiniplayerColors(
                    accentColor = R.color.accent_color,
                    playbackPillTint = R.color.white_30p,

                    backgroundColor = R.color.colorBackground,
                    titleColor = R.color.white,
                    subtitleTint = R.color.white,
                    controlsIconTint = R.color.white
                ),
                MCDPGMiniplayerIcons(
                    play = R.drawable.podcast_miniplayer_play,
                    pause = R.drawable.podcast_miniplayer_pause,
                    close = R.drawable.podcast_miniplayer_close
                )
            )
        )
    }
}
