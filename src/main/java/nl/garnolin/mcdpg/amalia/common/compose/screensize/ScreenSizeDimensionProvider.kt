/*
 * Exposes a screen size category and an orientation for callers that adapt layout to the device
 * screen.
 */
package nl.garnolin.mcdpg.amalia.common.compose.screensize

import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategory
import nl.garnolin.mcdpg.amalia.common.compose.screensize.orientation.Orientation

interface ScreenSizeDimensionProvider {
    val currentScreenSize: ScreenSizeCategory
    val orientation: Orientation
}
