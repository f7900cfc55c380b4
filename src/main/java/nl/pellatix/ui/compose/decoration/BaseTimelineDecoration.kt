/*
 * Base timeline decoration: open sizes, a time point shape and two composables that subclasses can
 * override. Separator draws a thin themed divider at the top of the caller's modifier. TimePoint
 * draws a filled marker whose size comes from timePointSize.
 */
package nl.pellatix.ui.compose.decoration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import nl.pellatix.ui.compose.AppTheme

/** Base decoration for a content with a timeline. */
open class BaseTimelineDecoration {

    /** Base image size. */
    open val imageSize = 74.dp

    /** Bottom padding of an item. */
    open val bottomItemPadding = 16.dp

    /** Size of a time point marker. */
    open val timePointSize = 7.dp

    /**
     * Default square shape for time point markers; TimePoint itself uses the shape argument it is
     * given, not this value.
     */
    open val timePointShape = RectangleShape

    /** Time point separator. */
    @Composable
    open fun Separator(modifier: Modifier) {
        // Content is pinned to the top-start, so any extra height from the caller's modifier stays
        // below the line.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 12dp top padding sets where the 1dp line sits in the separator; its colour
            // follows the current AppTheme divider colour.
            Divider(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(1.dp),
                color = AppTheme.colors.dividerColor,
            )
        }
    }

    /** Time point marker. */
    @Composable
    open fun TimePoint(
        modifier: Modifier,
        pointColor: Color,
        shape: Shape,
    ) {
        // The caller's modifier comes first, so its padding or offset is applied outside the
        // coloured square; background then fills exactly the timePointSize area.
        Box(
            modifier = modifier
                .background(pointColor, shape)
                .size(timePointSize)
        )
    }

}
