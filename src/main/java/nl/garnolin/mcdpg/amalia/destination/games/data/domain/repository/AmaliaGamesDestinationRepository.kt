/*
 * Fetches each destination page from GamesBffApi.Destination and maps its DTO to the domain
 * through convert. Each page has its own converter. A network failure or a converter exception
 * comes back as AmaliaResult.Failure. Only the recently played options are cached, and only on
 * success, so a failure is retried on the next call. Two calls made before the first one fills the
 * cache both go to the backend. Every other page is fetched again on each call.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache.RecentlyPlayedOptionItemMemoryCache
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameBundleConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameDetailsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameFeaturedConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePlaylistsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameShortBundlesConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.RecentlyPlayedOptionsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundleDetails
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundles
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameDetails
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameFeatured
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePlaylists
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptions
import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The pages of the games destination, fetched from the backend and converted to the domain.
 */
internal class AmaliaGamesDestinationRepository(
    private val api: GamesBffApi.Destination,
    private val recentlyPlayedOptionsCache: RecentlyPlayedOptionItemMemoryCache,
    private val recentlyPlayedOptionsConverter: RecentlyPlayedOptionsConverter,
    private val featuredConverter: GameFeaturedConverter,
    private val shortBundlesConverter: GameShortBundlesConverter,
    private val bundleConverter: GameBundleConverter,
    private val playlistsConverter: GamePlaylistsConverter,
    private val detailsConverter: GameDetailsConverter,
) {
    /**
     * Fetched once; later calls are answered from the memory cache.
     */
    suspend fun getRecentlyPlayedOptions(): AmaliaResult<RecentlyPlayedOptions> =
        recentlyPlayedOptionsCache.options?.let { AmaliaResult.Success(it) }
            ?: api.getRecentlyPlayedOptions().convert(recentlyPlayedOptionsConverter::from).also { result ->
                if (result is AmaliaResult.Success) recentlyPlayedOptionsCache.options = result.value
            }

    /**
     * Not cached; each call asks the backend.
     */
    suspend fun getFeatured(): AmaliaResult<GameFeatured> = api.getFeatured().convert(featuredConverter::from)

    /**
     * The daily and explore bundles share one converter because both arrive as ShortBundlesDto.
     */
    suspend fun getDailyBundles(): AmaliaResult<GameBundles> = api.getDailyBundles().convert(shortBundlesConverter::from)

    suspend fun getExploreBundles(): AmaliaResult<GameBundles> = api.getExploreBundles().convert(shortBundlesConverter::from)

    /**
     * The bundle id goes into the request path, so each id is a separate request.
     */
    suspend fun getBundle(bundleId: String): AmaliaResult<GameBundleDetails> =
        api.getBundle(bundleId).convert(bundleConverter::from)

    suspend fun getPlaylists(): AmaliaResult<GamePlaylists> = api.getPlaylists().convert(playlistsConverter::from)

    /**
     * Fetched afresh for each game id, with no cache.
     */
    suspend fun getGameDetails(gameId: String): AmaliaResult<GameDetails> =
        api.getGameDetails(gameId).convert(detailsConverter::from)
}

/**
 * Converts a successful answer; a converter that throws turns the result into a failure.
 */
@Suppress("TooGenericExceptionCaught")
internal inline fun <T, R> AmaliaResult<T>.convert(converter: (T) -> R): AmaliaResult<R> =
    when (this) {
        is AmaliaResult.Success -> try {
            // The converter runs inside the try, so a DTO it cannot map becomes a Failure instead
            // of an exception thrown out of the repository.
            AmaliaResult.Success(converter(value))
        } catch (e: Exception) {
            // The thrown exception is kept as the Failure cause, without changes.
            AmaliaResult.Failure(e)
        }
        is AmaliaResult.Failure -> this
    }
