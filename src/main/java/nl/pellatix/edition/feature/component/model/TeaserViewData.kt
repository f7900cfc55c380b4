/*
 * Models a teaser for rendering. Every subtype exposes a destination and a read state, and
 * identifier() derives a string key from the kind of destination.
 */
package nl.pellatix.edition.feature.component.model

import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination

sealed class TeaserViewData {

    abstract val destination: TeaserDestination
    abstract val readStateViewData: TeaserReadStateViewData

    /**
     * Two teasers pointing to the same article, game or URL get the same key, whatever their other
     * fields are.
     */
    fun identifier(): String =
        when (val destination = this.destination) {
            is TeaserDestination.Article -> {
                destination.shortId
            }
            is TeaserDestination.Game -> {
                destination.gameId.toString()
            }
            is TeaserDestination.Url -> {
                destination.externalUrl
            }
            is TeaserDestination.Dossier -> {
                destination.externalUrl
            }
            // With no usable destination, the key falls back to the object's text form. For the
            // Basic data class that text includes every property, so the key changes whenever any
            // field does.
            TeaserDestination.Unknown -> {
                toString()
            }
        }
    data class Basic(
        val content: List<TeaserContentViewData>?,
        val decoration: Decoration,
        val paidContent: Boolean,
        val publishedAt: String?,
        override val destination: TeaserDestination,
        val trackingData: TrackingData,
        override val readStateViewData: TeaserReadStateViewData,
        val overlayIcon: OverlayIcon,
    ) : TeaserViewData()
}
