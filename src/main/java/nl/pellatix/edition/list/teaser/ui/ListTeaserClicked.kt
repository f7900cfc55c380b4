/*
 * Turns a click on a list teaser item into at most one FeedInteraction passed to the caller's
 * callback. The extension builds a tracking map and a read-history key from the item's short id,
 * external URL and game id. It then hands both to the private dispatcher, which picks the
 * interaction kind from whichever identifiers are present.
 */
package nl.pellatix.edition.list.teaser.ui

import nl.pellatix.edition.domaindata.readhistory.model.generateReadHistoryKey
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.domain.model.tracking.toListTeaserItemTrackingInfo
import nl.pellatix.edition.game.domain.GameId
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.readhistory.toReadHistoryIdAndType

fun ListTeaserItem.teaserClicked(
    onInteraction: (FeedInteraction) -> Unit,
    trackingData: TeaserPositionInFeedData,
    listTitle: String?,
) {
    // The read-history key is computed once here, and the same key travels with whichever
    // interaction the dispatcher chooses.
    onListTeaserClicked(
        onInteraction = onInteraction,
        trackingInfo = trackingData.toListTeaserItemTrackingInfo(
            item = this,
            listTitle = listTitle
        ),
        shortId = this.shortId,
        externalUrl = this.externalUrl,
        gameId = this.gameId,
        readHistoryKey = generateReadHistoryKey(
            shortId = this.shortId,
            externalUrl = this.externalUrl,
            gameIdAndType = this.gameId.toReadHistoryIdAndType(),
        ),
    )
}

// Games take precedence over articles, articles over external links; "-storystream" links open as a dossier.
private fun onListTeaserClicked(
    onInteraction: (FeedInteraction) -> Unit,
    trackingInfo: Map<String, String>,
    shortId: String?,
    externalUrl: String?,
    gameId: GameId?,
    readHistoryKey: String?,
) {
    // If gameId, shortId and externalUrl are all null, no branch matches and onInteraction is
    // never called.
    when {
        gameId != null -> onInteraction(FeedInteraction.GameClick(gameId, trackingInfo, readHistoryKey))
        shortId != null -> onInteraction(FeedInteraction.ArticleClick(shortId, trackingInfo, readHistoryKey))
        externalUrl != null -> {
            when {
                // The suffix check is exact: "topic-storystream" gives DossierClick, while
                // "topic-storystream/" falls to UrlClick.
                externalUrl.endsWith("-storystream") -> onInteraction(FeedInteraction.DossierClick(externalUrl, trackingInfo, readHistoryKey))
                else -> onInteraction(FeedInteraction.UrlClick(url = externalUrl, trackingData = trackingInfo, readHistoryKey = readHistoryKey))
            }
        }
    }
}
