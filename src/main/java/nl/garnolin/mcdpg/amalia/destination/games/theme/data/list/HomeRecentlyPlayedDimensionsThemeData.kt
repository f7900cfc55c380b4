/*
 * Holds layout sizes for the recently played row. Factory.create reads them from
 * HomePageScreenSizeDimensionProvider. Each call asks the provider again, so nothing is cached
 * between calls.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.list

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider

internal data class HomeRecentlyPlayedDimensionsThemeData(
    val widthFraction: Float,
    val horizontalPaddingDp: Int,
    val isLastItemMaxWidth: Boolean,
) {
    class Factory(
        private val homePageScreenSizeDimensionProvider: HomePageScreenSizeDimensionProvider,
    ) {
        fun create(): HomeRecentlyPlayedDimensionsThemeData =
            HomeRecentlyPlayedDimensionsThemeData(
                widthFraction = homePageScreenSizeDimensionProvider.getWidthFraction(),
                horizontalPaddingDp = homePageScreenSizeDimensionProvider.getHorizontalPaddingDp(),
                isLastItemMaxWidth = homePageScreenSizeDimensionProvider.isSwimlaneLastItemMaxWidth(),
            )
    }
}
