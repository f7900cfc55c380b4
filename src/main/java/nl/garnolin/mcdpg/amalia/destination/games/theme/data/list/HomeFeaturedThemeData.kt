/*
 * Wraps the featured list dimensions; create delegates to the dimensions factory, so the screen
 * size is read at that moment.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.list

internal data class HomeFeaturedThemeData(
    val dimensions: HomeFeaturedDimensionsThemeData,
) {
    class Factory(
        private val dimensionsFactory: HomeFeaturedDimensionsThemeData.Factory,
    ) {
        fun create(): HomeFeaturedThemeData = HomeFeaturedThemeData(dimensions = dimensionsFactory.create())
    }
}
