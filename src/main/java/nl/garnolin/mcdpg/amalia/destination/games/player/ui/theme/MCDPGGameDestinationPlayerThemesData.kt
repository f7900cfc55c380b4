package nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.destination.games.player.R

/**
 * Configure the player UI according to the DI used app.
 *
 * @param light the configuration for light mode.
 * @param dark the configuration for dark mode.
 */
public data class MCDPGGameDestinationPlayerThemesData(
    val light: PlayerTheme,
    val dark: PlayerTheme,
) {

    /**
     * Player theme configuration
     */
    public data class PlayerTheme(
        val colors: Colors = Colors(),
        val icons: Icons = Icons(),
        val dimens: Dimens = Dimens(),
    ) {

        /**
         * Color theme configuration
         */
        public data class Colors(
            @ColorRes public val toolbarBackgroundRes: Int = R.color.white,
            @ColorRes public val premiumToolbarBackgroundDarkModeRes: Int = R.color.black,
            @ColorRes public val premiumToolbarBackgroundLightModeRes: Int = R.color.ad_yellow,
            @ColorRes public val premiumToolbarIconResDarkMode: Int = R.color.white,
            @ColorRes public val premiumToolbarIconResLightMode: Int = R.color.black,
            @ColorRes public val toolbarIconResDarkMode: Int = R.color.white,
            @ColorRes public val toolbarIconResLightMode: Int = R.color.black,
        )

        /**
         * Dimen theme configuration
         */
        public data class Dimens(
            public val toolbarHeightDp: Float = 64f,
        )

        /**
         * Icon theme configuration
         */
        public data class Icons(
            @DrawableRes public val closeIconRes: Int = R.drawable.mcdpg_ic_close,
            @DrawableRes public val shareIconRes: Int = R.drawable.mcdpg_ic_share,
            @DrawableRes public val feedbackIconRes: Int = R.drawable.mcdpg_ic_feedback,
            @DrawableRes public val premiumIconLightModeRes: Int = R.drawable.mcdpg_ic_premium_toolbar_light_mode,
            @DrawableRes public val premiumIconDarkModeRes: Int = R.drawable.mcdpg_ic_premium_toolbar_dark_mode,
        )
    }
}
