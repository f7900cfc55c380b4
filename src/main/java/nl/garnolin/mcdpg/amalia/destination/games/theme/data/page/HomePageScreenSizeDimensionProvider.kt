/*
 * Maps the current ScreenSizeCategory to home page list sizes. It also defines the isCompact and
 * widthFraction helpers that the other page providers and the spotlight reuse.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.page

import nl.garnolin.mcdpg.amalia.common.compose.screensize.ScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategory

/**
 * Sizes of the home page lists for the current screen size: on larger screens the lists take part
 * of the width and swimlanes end with a card of normal width.
 */
internal class HomePageScreenSizeDimensionProvider(private val provider: ScreenSizeDimensionProvider) {

    fun getWidthFraction(): Float = provider.currentScreenSize.widthFraction()

    /**
     * Constant 20 on every screen size.
     */
    fun getHorizontalPaddingDp(): Int = 20

    fun isSwimlaneLastItemMaxWidth(): Boolean = provider.currentScreenSize.isCompact()
}

/**
 * True only for Small and Medium; Large and ExtraLarge count as non-compact.
 */
internal fun ScreenSizeCategory.isCompact(): Boolean =
    this == ScreenSizeCategory.Small || this == ScreenSizeCategory.Medium

/**
 * The when covers every category, so adding a category fails compilation here until it is mapped.
 * Example: ExtraLarge gives 0.6, so the lists use 60% of the width.
 */
internal fun ScreenSizeCategory.widthFraction(): Float =
    when (this) {
        ScreenSizeCategory.Small, ScreenSizeCategory.Medium -> 1f
        ScreenSizeCategory.Large -> 0.8f
        ScreenSizeCategory.ExtraLarge -> 0.6f
    }
