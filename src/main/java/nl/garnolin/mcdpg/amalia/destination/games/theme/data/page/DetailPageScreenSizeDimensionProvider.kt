/*
 * Gives the detail page's width fraction for the current screen size through the shared
 * widthFraction mapping, for example 0.8 on Large.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.page

import nl.garnolin.mcdpg.amalia.common.compose.screensize.ScreenSizeDimensionProvider

internal class DetailPageScreenSizeDimensionProvider(private val provider: ScreenSizeDimensionProvider) {

    fun getWidthFraction(): Float = provider.currentScreenSize.widthFraction()
}
