package nl.pellatix.edition.feed.domain.model.teaser.single

import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.feed.domain.model.teaser.element.AbstractTeaserElement
import nl.pellatix.edition.feed.domain.model.teaser.extra.TeaserTextPosition

/**
 * A teaser built from a list of content elements (image, label, title, intro).
 */
data class BasicTeaser(
    val backgroundColor: String?,
    val heavyRuler: Boolean,
    val textPosition: TeaserTextPosition?,
    val textAlignment: String?,
    val imagePosition: String?,
    val paidContent: Boolean,
    val content: List<AbstractTeaserElement>?,
    val publishedAt: String?,
    override var excludeFromReadState: Boolean,
    override val trackingData: TeaserTracking?,
    val contentType: AbstractTeaser.ContentType,
    override val teaserDestination: TeaserDestination,
) : AbstractTeaser()
