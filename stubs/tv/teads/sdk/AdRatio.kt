// Stand-in for the Teads in-read SDK (not served here): ad services are not rebuilt; a request answers that no ad is available.
package tv.teads.sdk

/**
 * Width-to-height ratio of a received ad.
 */
class AdRatio(private val ratio: Float) {
    fun calculateHeight(width: Int): Int = if (ratio > 0f) Math.round(width / ratio) else 0
}
