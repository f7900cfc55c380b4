/*
 * Models a podcast teaser as a value object whose equality, hash and text form cover every
 * constructor property, private ones included, so two instances built from the same inputs compare
 * equal. excludeFromReadState is the only var, and it feeds equals and hashCode like the other
 * fields. Two extension properties at the end pick a sized image URL out of the optional imageUrls
 * map.
 */
package nl.pellatix.edition.feed.domain.model.teaser.single

import nl.pellatix.edition.feed.domain.model.teaser.ImageSize
import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement

/**
 * The three override properties supply members declared by AbstractTeaser; the private fields are
 * read here only by equals, hashCode and toString.
 */
class PodcastTeaser(
    val podcastId: String?,
    val podcastLength: String?,
    val backgroundColor: String?,
    val imageUrls: Map<String, String>?,
    val labels: TeaserLabelElement?,
    val title: TeaserTitleElement?,
    private val intro: TeaserIntroElement?,
    private val paidContent: Boolean,
    private val publishedAt: String?,
    override var excludeFromReadState: Boolean,
    override val trackingData: TeaserTracking?,
    override val teaserDestination: TeaserDestination,
    private val contentType: AbstractTeaser.ContentType
) : AbstractTeaser() {

    /**
     * Checks fields in declaration order and returns false at the first mismatch; two nullable
     * fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PodcastTeaser) return false

        if (podcastId != other.podcastId) return false
        if (podcastLength != other.podcastLength) return false
        if (backgroundColor != other.backgroundColor) return false
        if (imageUrls != other.imageUrls) return false
        if (labels != other.labels) return false
        if (title != other.title) return false
        if (intro != other.intro) return false
        if (paidContent != other.paidContent) return false
        if (publishedAt != other.publishedAt) return false
        if (excludeFromReadState != other.excludeFromReadState) return false
        if (trackingData != other.trackingData) return false
        if (teaserDestination != other.teaserDestination) return false
        if (contentType != other.contentType) return false

        return true
    }

    /**
     * Folds each field into the result with a multiply-by-31 step, and Int overflow wraps.
     * Kotlin's nullable hashCode gives 0 for null, so for a null podcastId the result starts at 0
     * and the next step is 31 * 0 + podcastLength's hash.
     */
    override fun hashCode(): Int {
        var result = podcastId.hashCode()
        result = 31 * result + podcastLength.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + imageUrls.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + intro.hashCode()
        result = 31 * result + paidContent.hashCode()
        result = 31 * result + publishedAt.hashCode()
        // Setting excludeFromReadState after construction changes this hash, so an instance
        // already stored as a hash key is then looked up under a different hash.
        result = 31 * result + excludeFromReadState.hashCode()
        result = 31 * result + trackingData.hashCode()
        result = 31 * result + teaserDestination.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

    /**
     * String concatenation prints null fields as the text null.
     */
    override fun toString(): String {
        return "PodcastTeaser(podcastId=" + podcastId + ", podcastLength=" + podcastLength + ", backgroundColor=" +
            backgroundColor + ", imageUrls=" + imageUrls + ", labels=" + labels + ", title=" + title + ", intro=" +
            intro + ", paidContent=" + paidContent + ", publishedAt=" + publishedAt + ", excludeFromReadState=" +
            excludeFromReadState + ", trackingData=" + trackingData + ", teaserDestination=" + teaserDestination +
            ", contentType=" + contentType + ")"
    }
}

/**
 * Null when imageUrls is null or has no entry under the RectangleLg key; wideImageUrl below does
 * the same with the WideLg key.
 */
val PodcastTeaser.rectangleImageUrl: String?
    get() = imageUrls?.get(ImageSize.RectangleLg.key)

val PodcastTeaser.wideImageUrl: String?
    get() = imageUrls?.get(ImageSize.WideLg.key)
