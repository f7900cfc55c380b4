/*
 * Converts list-teaser domain values into feed-level types: each style constant maps to its
 * counterpart, and each ListTeaserItem becomes a ListTeaserReadHistoryItem.
 */
@file:JvmName("FeedListModelKt")

package nl.pellatix.edition.feed.domain.model

import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserStyle
import nl.pellatix.edition.list.teaser.domain.ListTeaserImage
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.domain.ListTeaserModel

/**
 * Has no else branch, so a new Style case must be mapped here before this compiles.
 */
internal fun ListTeaserModel.Style.toListTeaserStyle(): ListTeaserStyle = when (this) {
    ListTeaserModel.Style.Thumbnail -> ListTeaserStyle.Thumbnail
    ListTeaserModel.Style.Numbered -> ListTeaserStyle.Numbered
    ListTeaserModel.Style.Timeline -> ListTeaserStyle.Timeline
}

fun ListTeaserItem.toReadHistoryItem() = ListTeaserReadHistoryItem(
    shortId,
    externalUrl,
    gameId,
    title,
    (image as? ListTeaserImage.Url)?.imageSource,
    publishedAt,
    excludeFromReadState
)
