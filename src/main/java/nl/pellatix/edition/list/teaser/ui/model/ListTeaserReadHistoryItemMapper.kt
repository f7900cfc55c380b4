/*
 * Turns a displayed teaser item into a read history entry.
 */
package nl.pellatix.edition.list.teaser.ui.model

import nl.pellatix.edition.feed.domain.model.ListTeaserReadHistoryItem

internal fun ListTeaserItemViewData.toReadHistoryItem() = ListTeaserReadHistoryItem(
    shortId = shortId,
    externalUrl = externalUrl,
    gameId = gameId,
    title = title,
    imageUrl = (image as? ListTeaserItemViewData.Image.Url)?.url,
    publishedAt = publishedAt,
    excludeFromReadState = excludeFromReadState,
)
