package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.game.overlay.AmaliaGameOverlaySettings
import nl.garnolin.mcdpg.amalia.game.overlay.ui.theme.MCDPGGameOverlayThemeData
import nl.pellatix.edition.feature.component.entertainment.R

internal object GameOverlaySettingsConfiguration : (AmaliaGameOverlaySettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaGameOverlaySettings.Builder) {
        // Colors and icons are resource ids, so the game overlay follows the toolbar styling. The
        // close and share icons share one color, and the back button shows a close icon.
        builder.themeData =
            MCDPGGameOverlayThemeData(
                MCDPGGameOverlayThemeData.Colors(
                    toolbarBackgroundRes = R.color.toolbar_background,
                    closeIconRes = R.color.toolbar_control_color,
                    shareIconRes = R.color.toolbar_control_color
                ),
                MCDPGGameOverlayThemeData.Icons(
                    closeIconRes = R.drawable.ic_close_24dp,
                    shareIconRes = R.drawable.ic_social_share
                )
            )
    }
}
