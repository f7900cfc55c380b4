/*
 * Picks one image URL from an ImageTeaser's imageUrls through the shared image-list helper.
 */
package nl.pellatix.edition.feed.domain.model.teaser.extra

import nl.pellatix.common.extensions.firstRecommendedImageUrl as firstRecommendedImageUrlFromImages
import nl.pellatix.edition.feed.domain.model.teaser.single.ImageTeaser

/**
 * Both size bounds default to 600, and all arguments pass through unchanged.
 */
fun ImageTeaser.firstRecommendedImageUrl(minSize: Int = 600, maxSize: Int = 600, fallback: String = "") =
    imageUrls.firstRecommendedImageUrlFromImages(
        minSize = minSize,
        maxSize = maxSize,
        fallback = fallback
    )
