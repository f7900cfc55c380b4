package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util

import android.graphics.Bitmap

/**
 * Compare two bitmaps pixel by pixel. The diff ranges from "0f" to "1f". "0f" means the bitmaps both equal in all aspects, "1f"
 * means the bitmaps are 100% different.
 *
 * @param other The other [Bitmap] to compare with.
 *
 * @return A [Float] with the percentage the two [Bitmap] objects are different. The range is between "0f" (bitmaps are equal) and "1f" (bitmaps
 * differ 100%).
 */
internal fun Bitmap.compare(other: Bitmap): Float {
    // Counts the pixels that differ; the loops read other only within this bitmap's width and
    // height.
    var diff = 0

    for (x in 0 until width) {
        for (y in 0 until height) {
            if (getPixel(x, y) != other.getPixel(x, y)) diff++
        }
    }

    // Example: 50 differing pixels in a 10x10 bitmap gives 0.5; a zero-sized bitmap divides by
    // zero.
    return diff.toFloat() / (width * height)
}
