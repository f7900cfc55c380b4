/*
 * Maps a clicked list item to a destination using the first present field, in the order game id,
 * short id, then external URL; an item with none of these goes to Unknown.
 */
package nl.pellatix.edition.list.teaser

import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.list.teaser.ui.ListInteraction

fun ListInteraction.ItemClick.toNavigation() = when {
    itemViewData.gameId != null -> TeaserDestination.Game(gameId = itemViewData.gameId)
    itemViewData.shortId != null -> TeaserDestination.Article(shortId = itemViewData.shortId)
    itemViewData.externalUrl != null -> {
        // The "-storystream" suffix marks a dossier link.
        if (itemViewData.externalUrl.endsWith("-storystream")) {
            TeaserDestination.Dossier(externalUrl = itemViewData.externalUrl)
        } else {
            TeaserDestination.Url(externalUrl = itemViewData.externalUrl)
        }
    }

    else -> TeaserDestination.Unknown
}
