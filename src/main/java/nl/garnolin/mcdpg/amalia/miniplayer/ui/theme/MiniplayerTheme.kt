package nl.garnolin.mcdpg.amalia.miniplayer.ui.theme

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

/**
 * A data class representing the theme for the `MCDPG Miniplayer`.
 *
 * @property dimens The dimensions used in the `MCDPG Miniplayer`.
 * @property colors The colors used in the `MCDPG Miniplayer`.
 * @property values The values used in the `MCDPG Miniplayer`.
 * @property icons The icons used in the `MCDPG Miniplayer`.
 */
internal data class MiniplayerTheme(
    val dimens: MiniplayerDimens,
    val colors: MiniplayerColors,
    val values: MiniplayerValues,
    val icons: MiniplayerIcons,
) {
    /**
     * Factory class responsible for creating a `MiniplayerTheme` instance based on provided theme data.
     *
     * This factory utilizes the context to resolve color resources.
     *
     * @property context The context used for accessing resources.
     */
    class Factory(
        private val context: Context,
    ) {
        /**
         * Extension function to convert an Int representing a color resource
         * to a Compose Color object.
         */
        private fun Int.toComposeColor(): Color = Color(ContextCompat.getColor(context, this))

        /**
         * Creates a `MiniplayerTheme` object based on the provided theme data.
         *
         * @param data The theme data to use for creating the `MiniplayerTheme`.
         * @return A configured `MiniplayerTheme` object.
         */
        fun create(data: MCDPGMiniplayerThemeData): MiniplayerTheme =
            MiniplayerTheme(
                dimens =
                    MiniplayerDimens(
                        playerCornerRadius = data.dimens.miniplayerCornerRadiusDp.dp,
                        artworkCornerRadius = data.dimens.artworkCornerRadiusDp.dp,
                    ),
                colors =
                    MiniplayerColors(
                        progressIndicator = data.colors.progressIndicatorRes.toComposeColor(),
                        progressTrack = data.colors.progressIndicatorTrackRes.toComposeColor(),
                        playerBackground = data.colors.playerBackgroundRes.toComposeColor(),
                        mediaItemTitleColor = data.colors.mediaItemTitleRes.toComposeColor(),
                        mediaItemSubtitleColor = data.colors.mediaItemSubtitleRes.toComposeColor(),
                        iconColor = data.colors.iconRes.toComposeColor(),
                    ),
                values =
                    MiniplayerValues(
                        showBackgroundImage = data.values.showBackgroundImage,
                    ),
                icons =
                    MiniplayerIcons(play = data.icons.play, pause = data.icons.pause, stop = data.icons.stop, close = data.icons.close),
            )
    }
}
