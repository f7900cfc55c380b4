/*
 * Serializable base for single teasers, each with a destination and optional tracking data. It
 * derives the read-history key from the destination, so teasers pointing at the same target share
 * read state.
 */
package nl.pellatix.edition.feed.domain.model.teaser.single

import kotlinx.serialization.Serializable
import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.readhistory.data.model.IReadHistoryItem

@Serializable
sealed class AbstractTeaser : IReadHistoryItem {
    abstract val teaserDestination: TeaserDestination
    abstract val trackingData: TeaserTracking?

    override val readHistoryKey: String
        get() = identifier()

    enum class ContentType {
        Default,
        Video,
    }

    /**
     * Articles are keyed by short id, games by their id as a string, and dossiers and URLs by
     * external URL.
     */
    private fun identifier(): String = when (val destination = teaserDestination) {
        is TeaserDestination.Article -> destination.shortId
        is TeaserDestination.Dossier -> destination.externalUrl
        is TeaserDestination.Game -> destination.gameId.toString()
        is TeaserDestination.Url -> destination.externalUrl
        // With no destination id, the teaser's own toString becomes the key, so the key changes
        // whenever any property printed by toString changes.
        TeaserDestination.Unknown -> this.toString()
    }
}
