/*
 * A single teaser with a title, labels, an image and a publish time; its read-history key comes
 * from AbstractTeaser.
 */
package nl.pellatix.edition.feed.domain.model.teaser.single

import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImage

/**
 * As a data class, its generated toString is the key when the destination is Unknown;
 * excludeFromReadState is mutable.
 */
data class BalconyTeaser(
    val title: String?,
    private val label: String?,
    private val subLabel: String?,
    val image: TeaserImage?,
    override var excludeFromReadState: Boolean,
    override val trackingData: TeaserTracking?,
    private val publishedAt: String?,
    override val teaserDestination: TeaserDestination,
    private val contentType: AbstractTeaser.ContentType,
) : AbstractTeaser()
