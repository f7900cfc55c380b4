/*
 * Wraps the bundle page width fraction; create reads it from BundlePageScreenSizeDimensionProvider
 * once, so the value stays fixed until create runs again.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.page

internal data class BundlePageThemeData(
    val dimensions: Dimensions,
) {
    data class Dimensions(val widthFraction: Float)

    class Factory(private val screenSizeDimensionProvider: BundlePageScreenSizeDimensionProvider) {
        fun create(): BundlePageThemeData =
            BundlePageThemeData(Dimensions(widthFraction = screenSizeDimensionProvider.getWidthFraction()))
    }
}
