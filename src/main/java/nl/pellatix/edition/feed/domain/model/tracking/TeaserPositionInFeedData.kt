/*
 * Holds where a teaser sits in the feed, for tracking maps.
 */
package nl.pellatix.edition.feed.domain.model.tracking

public data class TeaserPositionInFeedData(
    val teaserPosition: Int,
    val sectionPosition: Int,
    val sectionName: String?,
)
