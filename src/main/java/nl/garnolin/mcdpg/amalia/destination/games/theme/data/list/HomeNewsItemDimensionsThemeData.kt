/*
 * Gives the news teaser its size. The width fraction and padding follow the home page screen-size
 * provider, while the height and gradient share are fixed values.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.list

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider

/**
 * The news teaser: an image of a fixed height with a gradient over its lower part.
 */
internal data class HomeNewsItemDimensionsThemeData(
    val widthFraction: Float,
    val heightDp: Int,
    val horizontalPaddingDp: Int,
    val gradientOverlayFraction: Float,
) {
    class Factory(
        private val homePageScreenSizeDimensionProvider: HomePageScreenSizeDimensionProvider,
    ) {
        /**
         * Example: on a Large screen this yields width fraction 0.8, height 240, padding 20 and a
         * gradient over 0.6 of the image.
         */
        fun create(): HomeNewsItemDimensionsThemeData =
            HomeNewsItemDimensionsThemeData(
                widthFraction = homePageScreenSizeDimensionProvider.getWidthFraction(),
                heightDp = 240,
                horizontalPaddingDp = homePageScreenSizeDimensionProvider.getHorizontalPaddingDp(),
                gradientOverlayFraction = 0.6f,
            )
    }
}
