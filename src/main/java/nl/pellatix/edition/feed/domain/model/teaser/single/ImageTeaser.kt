package nl.pellatix.edition.feed.domain.model.teaser.single

import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.feed.domain.model.teaser.extra.ImageTeaserText

/**
 * A full image with its text laid over it.
 */
data class ImageTeaser(
    val imageUrls: Map<String, String>?,
    val text: ImageTeaserText?,
    val paidContent: Boolean,
    val publishedAt: String?,
    override var excludeFromReadState: Boolean,
    override val trackingData: TeaserTracking?,
    val contentType: AbstractTeaser.ContentType,
    override val teaserDestination: TeaserDestination,
) : AbstractTeaser()
