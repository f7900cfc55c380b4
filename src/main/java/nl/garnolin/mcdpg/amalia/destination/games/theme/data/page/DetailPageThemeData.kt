/*
 * Wraps the detail page width fraction; create reads it from DetailPageScreenSizeDimensionProvider
 * once, so it stays fixed until create runs again.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.page

internal data class DetailPageThemeData(
    val dimensions: Dimensions,
) {
    data class Dimensions(val widthFraction: Float)

    class Factory(private val screenSizeDimensionProvider: DetailPageScreenSizeDimensionProvider) {
        fun create(): DetailPageThemeData =
            DetailPageThemeData(Dimensions(widthFraction = screenSizeDimensionProvider.getWidthFraction()))
    }
}
