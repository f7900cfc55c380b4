/*
 * Maps a teaser's raw text-position strings to alignment values: a ContentAlignment per axis, a
 * DirectionalAlignment for both axes, and a Compose vertical Alignment derived from
 * DirectionalAlignment. Matching is exact and case-sensitive. Null positions and unknown strings
 * print a line to stdout and fall back to Center.
 */
package nl.pellatix.edition.feature.component.utils

import androidx.compose.ui.Alignment
import nl.pellatix.edition.feed.domain.model.teaser.extra.ContentAlignment
import nl.pellatix.edition.feed.domain.model.teaser.extra.DirectionalAlignment
import nl.pellatix.edition.feed.domain.model.teaser.extra.TeaserTextPosition

val TeaserTextPosition?.verticalAlignment: ContentAlignment
    get() {
        // A lowercase "top" does not match, so it prints a message and yields Center.
        return when (this?.vertical) {
            "TOP" -> ContentAlignment.StartOrTop
            "MIDDLE" -> ContentAlignment.Center
            "BOTTOM" -> ContentAlignment.EndOrBottom
            else -> {
                println("Unknown vertical Alignment: ${this?.vertical}, using center")
                ContentAlignment.Center
            }
        }
    }

val TeaserTextPosition?.horizontalAlignment: ContentAlignment
    get() {
        // LEFT and RIGHT reuse StartOrTop and EndOrBottom, so a single enum serves both axes.
        return when (this?.horizontal) {
            "LEFT" -> ContentAlignment.StartOrTop
            "CENTER" -> ContentAlignment.Center
            "RIGHT" -> ContentAlignment.EndOrBottom
            else -> {
                println("Unknown horizontal Alignment: ${this?.horizontal}, using center")
                ContentAlignment.Center
            }
        }
    }

/**
 * A null position passes two nulls to fromDirections.
 */
val TeaserTextPosition?.directionalAlignment: DirectionalAlignment get() = DirectionalAlignment.fromDirections(this?.horizontal, this?.vertical)

val DirectionalAlignment.verticalAlignment: Alignment.Vertical
    get() = when (this) {
        // Each row groups the three constants sharing a vertical position. Any constant not listed
        // falls back to Bottom.
        DirectionalAlignment.TOP_START, DirectionalAlignment.TOP_CENTER, DirectionalAlignment.TOP_END -> Alignment.Top
        DirectionalAlignment.CENTER_START, DirectionalAlignment.CENTER, DirectionalAlignment.CENTER_END -> Alignment.CenterVertically
        DirectionalAlignment.BOTTOM_START, DirectionalAlignment.BOTTOM_CENTER, DirectionalAlignment.BOTTOM_END -> Alignment.Bottom
        else -> Alignment.Bottom
    }
