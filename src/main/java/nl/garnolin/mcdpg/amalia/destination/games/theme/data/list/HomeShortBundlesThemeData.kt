/*
 * Wraps the short bundles dimensions in a theme object of its own. Its create method just
 * delegates to the dimensions factory.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.list

internal data class HomeShortBundlesThemeData(
    val dimensions: HomeShortBundlesDimensionsThemeData,
) {
    class Factory(
        private val dimensionsFactory: HomeShortBundlesDimensionsThemeData.Factory,
    ) {
        fun create(): HomeShortBundlesThemeData =
            HomeShortBundlesThemeData(
                dimensions = dimensionsFactory.create(),
            )
    }
}
