/*
 * Collects the featured list's width fraction, horizontal padding and whether the last swimlane
 * item takes full width. All three are read from HomePageScreenSizeDimensionProvider when create
 * is called.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.list

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider

internal data class HomeFeaturedDimensionsThemeData(
    val widthFraction: Float,
    val horizontalPaddingDp: Int,
    val isLastItemMaxWidth: Boolean,
) {
    class Factory(
        private val homePageScreenSizeDimensionProvider: HomePageScreenSizeDimensionProvider,
    ) {
        /**
         * The values reflect the screen size at call time; the returned data class does not update
         * when the size category later changes.
         */
        fun create(): HomeFeaturedDimensionsThemeData =
            HomeFeaturedDimensionsThemeData(
                widthFraction = homePageScreenSizeDimensionProvider.getWidthFraction(),
                horizontalPaddingDp = homePageScreenSizeDimensionProvider.getHorizontalPaddingDp(),
                isLastItemMaxWidth = homePageScreenSizeDimensionProvider.isSwimlaneLastItemMaxWidth(),
            )
    }
}
