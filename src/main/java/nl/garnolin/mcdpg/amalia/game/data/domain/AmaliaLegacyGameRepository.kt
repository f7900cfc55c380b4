/*
 * Loads single games, first from an in-memory cache and otherwise from the network API, and wraps
 * every outcome in an AmaliaResult. A remote DTO goes through the mapper and is stored in the
 * cache before it is returned, so a later lookup by the same id is served from the cache. The
 * mapper turns network failures into game-specific or genre-specific not-found errors. Both public
 * calls end by passing the game through a check that throws AmaliaGameNotFoundException unless its
 * status is Published.
 */
package nl.garnolin.mcdpg.amalia.game.data.domain

import nl.garnolin.mcdpg.amalia.game.data.domain.model.AmaliaGame
import nl.garnolin.mcdpg.amalia.game.data.domain.model.exception.AmaliaGameNotFoundException
import nl.garnolin.mcdpg.amalia.game.data.domain.model.exception.AmaliaGenreNotFoundException
import nl.garnolin.mcdpg.amalia.game.data.network.LegacyGameApi
import nl.garnolin.mcdpg.amalia.game.data.network.dto.GameDto
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class AmaliaLegacyGameRepository(
    private val api: LegacyGameApi,
    private val cache: GameCache,
    private val mapper: GameMapper
) {

    /**
     * Mapping and caching share one try block. A mapping exception, such as an unknown type or
     * status, becomes a Failure and nothing is cached. A game is still cached even if it is later
     * refused as unpublished.
     */
    private fun GameDto.toDomainAndCacheResult(): AmaliaResult<AmaliaGame> =
        try {
            with(mapper.mapToDomain(this)) {
                cache.set(this)
                AmaliaResult.Success(this)
            }
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }

    /**
     * The published check runs after either source, so a cached unpublished game is refused on
     * every call, not only the first.
     */
    suspend fun getGame(id: String): AmaliaResult<AmaliaGame> =
        (getGameCache(id) ?: getGameRemote(id))
            .mapSuccess { it.throwIfNotPublished() }

    /**
     * Always asks the API and never reads the cache, though the game it gets is cached. A null
     * body means the genre has no game and becomes AmaliaGenreNotFoundException.
     */
    suspend fun getLatestGame(genreId: String): AmaliaResult<AmaliaGame> =
        api.getLatestGame(genreId)
            .mapFailure(mapper::mapToGenreException.curry()(genreId))
            .flatMap { dto ->
                dto
                    ?.toDomainAndCacheResult()
                    ?: AmaliaResult.Failure(AmaliaGenreNotFoundException(genreId))
            }
            .mapSuccess { it.throwIfNotPublished() }

    private fun getGameCache(id: String): AmaliaResult<AmaliaGame>? = cache.get(id)?.let { AmaliaResult.Success(it) }

    /**
     * The id is bound first, so an HTTP 404 becomes AmaliaGameNotFoundException for this id, while
     * other errors pass through unchanged.
     */
    private suspend fun getGameRemote(id: String): AmaliaResult<AmaliaGame> =
        api.getGame(id)
            .mapFailure(mapper::mapToGameException.curry()(id))
            .flatMap { it.toDomainAndCacheResult() }

    @Throws(AmaliaGameNotFoundException::class)
    private fun AmaliaGame.throwIfNotPublished() = if (status == AmaliaGame.Status.Published) this else throw AmaliaGameNotFoundException(id)
}
