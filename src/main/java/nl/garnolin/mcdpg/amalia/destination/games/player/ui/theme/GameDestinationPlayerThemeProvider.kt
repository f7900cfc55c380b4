package nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

internal class GameDestinationPlayerThemeProvider(
    private val context: Context,
    private val themeData: MCDPGGameDestinationPlayerThemesData,
) {
    /**
     * Each call builds a new theme with nothing cached, so every colour resource is looked up
     * again.
     */
    fun createTheme(isDarkTheme: Boolean) = GameDestinationPlayerTheme(
        colors = when (isDarkTheme) {
            true -> themeData.dark.colors.toDomain(context, isDarkTheme)
            false -> themeData.light.colors.toDomain(context, isDarkTheme)
        },
        icons = when (isDarkTheme) {
            true -> themeData.dark.icons.toDomain(isDarkTheme)
            false -> themeData.light.icons.toDomain(isDarkTheme)
        },
        dimens = when (isDarkTheme) {
            true -> themeData.dark.dimens.toDomain()
            false -> themeData.light.dimens.toDomain()
        },
    )

    /**
     * In both modes the default toolbar background comes from toolbarBackgroundRes; only the icon
     * colours and the premium background have per-mode fields. The status-bar flag is read from
     * the icon colour, not from the background.
     */
    private fun MCDPGGameDestinationPlayerThemesData.PlayerTheme.Colors.toDomain(
        context: Context,
        isDarkTheme: Boolean,
    ) = GameDestinationPlayerTheme.Colors(
        toolbar = when (isDarkTheme) {
            true -> GameDestinationPlayerTheme.Colors.Toolbar(
                premium = GameDestinationPlayerTheme.Colors.Toolbar.ToolbarColors(
                    isDarkStatusBarIcons = premiumToolbarIconResDarkMode.toComposeColor(context).isDark(),
                    icons = premiumToolbarIconResDarkMode.toComposeColor(context),
                    background = premiumToolbarBackgroundDarkModeRes.toComposeColor(context),
                ),
                default = GameDestinationPlayerTheme.Colors.Toolbar.ToolbarColors(
                    isDarkStatusBarIcons = toolbarIconResDarkMode.toComposeColor(context).isDark(),
                    icons = toolbarIconResDarkMode.toComposeColor(context),
                    background = toolbarBackgroundRes.toComposeColor(context),
                ),
            )
            false -> GameDestinationPlayerTheme.Colors.Toolbar(
                premium = GameDestinationPlayerTheme.Colors.Toolbar.ToolbarColors(
                    isDarkStatusBarIcons = premiumToolbarIconResLightMode.toComposeColor(context).isDark(),
                    icons = premiumToolbarIconResLightMode.toComposeColor(context),
                    background = premiumToolbarBackgroundLightModeRes.toComposeColor(context),
                ),
                default = GameDestinationPlayerTheme.Colors.Toolbar.ToolbarColors(
                    isDarkStatusBarIcons = toolbarIconResLightMode.toComposeColor(context).isDark(),
                    icons = toolbarIconResLightMode.toComposeColor(context),
                    background = toolbarBackgroundRes.toComposeColor(context),
                ),
            )
        },
        skeleton = GameDestinationPlayerTheme.Colors.Skeleton(
            background = when (isDarkTheme) {
                // Skeleton colours are fixed AmaliaColors values and are not taken from themeData.
                true -> AmaliaColors.blackRussian
                false -> AmaliaColors.wildSand
            },
            highlight = when (isDarkTheme) {
                true -> AmaliaColors.blackPearl
                false -> AmaliaColors.white
            },
        ),
    )

    /**
     * Close, share and feedback icons are shared by both modes; only the premium icon has a
     * per-mode resource.
     */
    private fun MCDPGGameDestinationPlayerThemesData.PlayerTheme.Icons.toDomain(isDarkTheme: Boolean) = GameDestinationPlayerTheme.Icons(
        closeIconRes = closeIconRes,
        shareIconRes = shareIconRes,
        feedbackIconRes = feedbackIconRes,
        premiumIconRes = when (isDarkTheme) {
            true -> premiumIconDarkModeRes
            false -> premiumIconLightModeRes
        },
    )

    /**
     * ContextCompat.getColor resolves the colour resource id to a packed ARGB int for the
     * context's theme, and throws Resources.NotFoundException if the id is unknown.
     */
    private fun Int.toComposeColor(context: Context): Color = Color(ContextCompat.getColor(context, this))

    private fun MCDPGGameDestinationPlayerThemesData.PlayerTheme.Dimens.toDomain() = GameDestinationPlayerTheme.Dimens(
        toolbarHeight = Dp(toolbarHeightDp),
    )

    /**
     * Relative luminance runs from 0 to 1, so black (0.0) counts as dark and white (1.0) does not;
     * a mid grey of about 0.22 also counts as dark.
     */
    private fun Color.isDark(): Boolean = luminance() < 0.5f
}
