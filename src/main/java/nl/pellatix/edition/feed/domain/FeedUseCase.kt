/*
 * Passes feed requests straight to the injected FeedRepository and adds no logic of its own.
 */
package nl.pellatix.edition.feed.domain

import javax.inject.Inject

import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.feed.domain.model.FeedModel

class FeedUseCase @Inject constructor(
    private val repository: FeedRepository
) {
    /**
     * The argument order differs from fetchFeed: isList goes before startPosition, and
     * startPosition defaults to 0.
     */
    suspend fun execute(path: String, startPosition: Int = 0, isList: Boolean): ResultOf<FeedModel, NetworkApiException> = repository.fetchFeed(path, isList, startPosition)
}
