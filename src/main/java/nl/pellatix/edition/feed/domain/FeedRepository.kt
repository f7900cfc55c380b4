/*
 * Declares the suspending contract for loading a feed, which returns either a FeedModel or a
 * NetworkApiException.
 */
package nl.pellatix.edition.feed.domain

import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.feed.domain.model.FeedModel

interface FeedRepository {
    suspend fun fetchFeed(path: String, isList: Boolean, startPosition: Int): ResultOf<FeedModel, NetworkApiException>
}
