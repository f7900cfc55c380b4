/*
 * Resolves layout sizes for feed sections from theme dimensions, reading each value for the
 * current AppTheme.size through get. Only the two swim-lane section types have fixed item sizes;
 * every other type returns null for width and height, while vertical padding always has a value.
 * As ReadOnlyComposable getters, these can only be read during composition, and JvmName fixes
 * their JVM getter names.
 */
package nl.pellatix.edition.feature.component.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getItemWidth")
val SectionType.itemWidth: Dp?
    get() = when (this) {
        // Square lanes read the same dimension for width and height, so their items stay square.
        SectionType.SWIM_LANE_SQUARE -> AppTheme.dimensions.teaserSwimlaneSquareSize.get(AppTheme.size)
        SectionType.SWIM_LANE_RECTANGLE -> AppTheme.dimensions.teaserSwimlaneRectangleWidth.get(AppTheme.size)
        else -> null
    }

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getItemHeight")
val SectionType.itemHeight: Dp?
    get() = when (this) {
        SectionType.SWIM_LANE_SQUARE -> AppTheme.dimensions.teaserSwimlaneSquareSize.get(AppTheme.size)
        SectionType.SWIM_LANE_RECTANGLE -> AppTheme.dimensions.teaserSwimlaneRectangleHeight.get(AppTheme.size)
        else -> null
    }

@get:ReadOnlyComposable
@get:Composable
@get:JvmName("getContainerVerticalPadding")
val SectionType.containerVerticalPadding: Dp
    get() = when (this) {
        SectionType.SWIM_LANE_SQUARE -> AppTheme.dimensions.teaserSwimlaneSquareContainerVerticalPadding.get(
            AppTheme.size
        )

        // Swim-lane types have their own padding, and every other section type shares the general
        // teaser container padding.
        SectionType.SWIM_LANE_RECTANGLE -> AppTheme.dimensions.teaserSwimlaneRectangleContainerVerticalPadding.get(
            AppTheme.size
        )

        else -> AppTheme.dimensions.teaserContainerVerticalPadding.get(AppTheme.size)
    }
