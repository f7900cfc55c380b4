/*
 * Every case gets the same tracking map and read-history key; only the destination's id or url
 * differs between them.
 */
package nl.pellatix.edition.feature.component.behaviour

import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination

/**
 * The interaction that opens [navigation]; null for an unknown destination, which opens nothing.
 */
fun getFeedInteraction(
    navigation: TeaserDestination,
    readHistoryKey: String?,
    teaserTrackingInfo: Map<String, String>,
): FeedInteraction? = when (navigation) {
    is TeaserDestination.Article -> FeedInteraction.ArticleClick(navigation.shortId, teaserTrackingInfo, readHistoryKey)
    is TeaserDestination.Dossier -> FeedInteraction.DossierClick(navigation.externalUrl, teaserTrackingInfo, readHistoryKey)
    is TeaserDestination.Url -> FeedInteraction.UrlClick(navigation.externalUrl, teaserTrackingInfo, readHistoryKey)
    is TeaserDestination.Game -> FeedInteraction.GameClick(navigation.gameId, teaserTrackingInfo, readHistoryKey)
    // Unknown is a single object, matched by equality rather than is; teaserClicked drops the
    // click when it gets null here.
    TeaserDestination.Unknown -> null
}
