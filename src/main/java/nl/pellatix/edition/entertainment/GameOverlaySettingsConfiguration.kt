package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.game.overlay.AmaliaGameOverlaySettings
import nl.garnolin.mcdpg.amalia.game.overlay.ui.theme.MCDPGGameOverlayThemeData
import nl.pellatix.edition.feature.component.entertainment.R

internal object GameOverlaySettingsConfiguration : (AmaliaGameOverlaySettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaGameOverlaySettings.Builder) {
        // Colors and icons are resource ids, so the game overlay follows the toolbar styling. The
        // title and icon tint share one color, and the back button shows a close icon.
        builder.setThemeData(
            MCDPGGameOverlayThemeData(
                MCDPGGameOverlayThemeData.Colors(
                    backgroundSecondary = R.color.toolbar_background,
                    titleColor = R.color.toolbar_control_color,
                    iconTint = R.color.toolbar_control_color
                ),
                MCDPGGameOverlayThemeData.Icons(
                    actions = R.drawable.ic_close_24dp,
                    shareIcon = R.drawable.ic_social_share
                )
            )
        )
    }
}
