/*
 * Holds the width fraction and horizontal padding for the short bundles row. It reads them through
 * the same provider calls that the recently played dimensions use, so both rows get equal values.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.list

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider

internal data class HomeShortBundlesDimensionsThemeData(
    val widthFraction: Float,
    val horizontalPaddingDp: Int,
) {
    class Factory(
        private val homePageScreenSizeDimensionProvider: HomePageScreenSizeDimensionProvider,
    ) {
        /**
         * Reads fresh values on every call and caches nothing.
         */
        fun create(): HomeShortBundlesDimensionsThemeData =
            HomeShortBundlesDimensionsThemeData(
                widthFraction = homePageScreenSizeDimensionProvider.getWidthFraction(),
                horizontalPaddingDp = homePageScreenSizeDimensionProvider.getHorizontalPaddingDp(),
            )
    }
}
