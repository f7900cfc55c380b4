package nl.pellatix.edition.feed.domain.model

import kotlinx.serialization.Serializable

import nl.pellatix.readhistory.data.model.IReadHistoryItemsContainer

/**
 * Serializable sealed base for feed variants, each of which supplies read-history items.
 */
@Serializable
sealed class FeedModel : IReadHistoryItemsContainer
