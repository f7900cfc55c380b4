/*
 * Looks up a publication in the memory cache first and fetches it from the backend only on a miss.
 * Only successes are cached, so a failed id is fetched again on the next call. Every failure,
 * whether from the network or the converter, passes through exceptionConverter with the
 * publication id. Two lookups of the same id made at the same time can both miss the cache and
 * both fetch.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache.GamePublicationMemoryCache
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationExceptionConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublication
import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Game publications, fetched once and then served from the memory cache. A 404 or 410 answer
 * becomes the not found or gone exception of the publication.
 */
internal class AmaliaGamesPublicationRepository(
    private val api: GamesBffApi.Publication,
    private val cache: GamePublicationMemoryCache,
    private val converter: GamePublicationConverter,
    private val exceptionConverter: GamePublicationExceptionConverter,
) {
    suspend fun getPublication(publicationId: String): AmaliaResult<GamePublication> {
        // A cache hit returns at once, without a network call.
        cache.get(publicationId)?.let { return AmaliaResult.Success(it) }
        // convert turns a converter exception into a Failure, so exceptionConverter also sees
        // mapping errors, not only HTTP ones.
        return when (val result = api.getPublication(publicationId).convert(converter::from)) {
            is AmaliaResult.Success -> result.also { cache.put(it.value) }
            is AmaliaResult.Failure -> AmaliaResult.Failure(exceptionConverter.from(publicationId, result.e))
        }
    }
}
