/*
 * Gives the playlists list the same width fraction and horizontal padding as the other home lists,
 * read from HomePageScreenSizeDimensionProvider.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.list

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider

internal data class HomePlaylistsThemeData(
    val dimensions: Dimensions,
) {
    data class Dimensions(
        val widthFraction: Float,
        val horizontalPaddingDp: Int,
    )

    class Factory(
        private val homePageScreenSizeDimensionProvider: HomePageScreenSizeDimensionProvider,
    ) {
        /**
         * Padding is always 20 on every screen; only the width fraction varies, for example 0.6 on
         * ExtraLarge.
         */
        fun create(): HomePlaylistsThemeData =
            HomePlaylistsThemeData(
                Dimensions(
                    widthFraction = homePageScreenSizeDimensionProvider.getWidthFraction(),
                    horizontalPaddingDp = homePageScreenSizeDimensionProvider.getHorizontalPaddingDp(),
                ),
            )
    }
}
