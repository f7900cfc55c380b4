/*
 * Serializable styling types for feed items, plus helpers that pack four colour channels into one
 * ARGB UInt.
 */
package nl.pellatix.bffsharedmobile

import kotlinx.serialization.Serializable

/** How the feed styles an item: its colours and backgrounds. */
@Serializable
sealed class FeedItemModifier {

    /** A colour for day mode and one for night mode, both ARGB. */
    @Serializable
    data class NightModeAwareColor(val color: UInt, val nightColor: UInt = color)

    @Serializable
    sealed class BackgroundType {
        /** A colour of a gradient background at [location] (0 to 1) along the gradient. */
        @Serializable
        data class GradientStop(val color: NightModeAwareColor, val location: Float)
    }
}

/** The ARGB colour of four channels of 0 to 255. */
fun argbToUInt(alpha: UInt, red: UInt, green: UInt, blue: UInt): UInt =
    (alpha shl 24) or (red shl 16) or (green shl 8) or blue

/**
 * Each Int goes through toUInt. For example, argbToUInt(255, 255, 0, 0) packs to 0xFFFF0000, with
 * alpha in the top byte and red next.
 */
fun argbToUInt(alpha: Int, red: Int, green: Int, blue: Int): UInt =
    argbToUInt(alpha.toUInt(), red.toUInt(), green.toUInt(), blue.toUInt())
