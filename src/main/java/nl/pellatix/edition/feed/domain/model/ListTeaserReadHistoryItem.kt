/*
 * Adapts a list teaser to the read-history contract, building its key from the short id, external
 * URL and game id only; title, image URL and publish date never affect the key.
 */
package nl.pellatix.edition.feed.domain.model

import nl.pellatix.edition.domaindata.readhistory.model.generateReadHistoryKey
import nl.pellatix.edition.game.domain.GameId
import nl.pellatix.readhistory.toReadHistoryIdAndType
import nl.pellatix.readhistory.data.model.IReadHistoryItem

/**
 * ReadHistoryItem for list teasers.
 */
data class ListTeaserReadHistoryItem(
    private val shortId: String?,
    private val externalUrl: String?,
    private val gameId: GameId?,
    private val title: String?,
    private val imageUrl: String?,
    private val publishedAt: String?,
    override val excludeFromReadState: Boolean
) : IReadHistoryItem {
    /**
     * Computed on each access rather than stored; a null gameId is passed straight to the
     * conversion, which therefore decides how null is handled.
     */
    override val readHistoryKey: String?
        get() = generateReadHistoryKey(
            shortId = shortId,
            externalUrl = externalUrl,
            gameIdAndType = gameId.toReadHistoryIdAndType()
        )
}
