/*
 * Models a quote teaser as a value object: equals, hashCode and toString cover all thirteen
 * constructor properties, including the private layout fields heavyRuler and textPosition. Those
 * private fields are not readable from outside, so they show up only through comparison, hashing
 * and the text form. excludeFromReadState is the one var, and changing it alters both equality and
 * hash.
 */
package nl.pellatix.edition.feed.domain.model.teaser.single

import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.feed.domain.model.teaser.extra.TeaserTextPosition

/**
 * The override properties supply members declared by AbstractTeaser. textAlignment is a plain
 * nullable String, while textPosition uses TeaserTextPosition.
 */
class QuoteTeaser(
    val backgroundColor: String?,
    private val heavyRuler: Boolean,
    private val textPosition: TeaserTextPosition?,
    val textAlignment: String?,
    private val paidContent: Boolean,
    val labels: TeaserLabelElement?,
    val title: TeaserTitleElement?,
    private val intro: TeaserIntroElement?,
    private val publishedAt: String?,
    override var excludeFromReadState: Boolean,
    override val trackingData: TeaserTracking?,
    override val teaserDestination: TeaserDestination,
    private val contentType: AbstractTeaser.ContentType
) : AbstractTeaser() {

    /**
     * Compares fields in declaration order and stops at the first mismatch; both-null nullable
     * fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuoteTeaser) return false

        if (backgroundColor != other.backgroundColor) return false
        if (heavyRuler != other.heavyRuler) return false
        if (textPosition != other.textPosition) return false
        if (textAlignment != other.textAlignment) return false
        if (paidContent != other.paidContent) return false
        if (labels != other.labels) return false
        if (title != other.title) return false
        if (intro != other.intro) return false
        if (publishedAt != other.publishedAt) return false
        if (excludeFromReadState != other.excludeFromReadState) return false
        if (trackingData != other.trackingData) return false
        if (teaserDestination != other.teaserDestination) return false
        if (contentType != other.contentType) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 fold, where a null field contributes 0 through Kotlin's
     * nullable hashCode. For example, a null backgroundColor starts the result at 0, so the second
     * step gives just heavyRuler's hash.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + heavyRuler.hashCode()
        result = 31 * result + textPosition.hashCode()
        result = 31 * result + textAlignment.hashCode()
        result = 31 * result + paidContent.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + intro.hashCode()
        result = 31 * result + publishedAt.hashCode()
        // Because this flag is mutable, changing it after the teaser is stored as a hash key moves
        // it to a different hash.
        result = 31 * result + excludeFromReadState.hashCode()
        result = 31 * result + trackingData.hashCode()
        result = 31 * result + teaserDestination.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

    /**
     * Null fields appear as the text null in the output.
     */
    override fun toString(): String {
        return "QuoteTeaser(backgroundColor=" + backgroundColor + ", heavyRuler=" + heavyRuler + ", textPosition=" +
            textPosition + ", textAlignment=" + textAlignment + ", paidContent=" + paidContent + ", labels=" +
            labels + ", title=" + title + ", intro=" + intro + ", publishedAt=" + publishedAt +
            ", excludeFromReadState=" + excludeFromReadState + ", trackingData=" + trackingData +
            ", teaserDestination=" + teaserDestination + ", contentType=" + contentType + ")"
    }
}
