package nl.pellatix.edition.feed.domain.model.teaser.extra

/**
 * Represents a rgba color
 *
 * @param red A value between 0-255
 * @param green A value between 0-255
 * @param blue A value between 0-255
 * @param alpha A value between 0-1
 */
data class ColorRgba(
    val red: Double = 0.0,
    val green: Double = 0.0,
    val blue: Double = 0.0,
    val alpha: Double = 0.0,
)
