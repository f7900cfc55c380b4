/*
 * Groups the backend endpoints into inner classes by area, and all of them share the private
 * helpers and the client. call sends the request with Ktor to baseUrl plus path and decodes the
 * envelope. It turns any exception into a Failure. get then unwraps the envelope through the
 * client's toRequiredResult. The groups are inner classes so they can reach the outer client and
 * helpers, and each one is created from a GamesBffApi instance.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network

import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.io.IOException
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.BffHttpClient
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.AmaliaBffResponse
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.request.LogsPostDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameBundleDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameDetailsDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameFeaturedDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GamePlaylistsDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GamePublicationDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.NewsItemsDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.RecentlyPlayedOptionsDto
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.ShortBundlesDto
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The games backend (BFF). Every answer comes in an [AmaliaBffResponse] envelope, which is unwrapped
 * into its result; failures come back as [AmaliaResult.Failure].
 */
internal class GamesBffApi(private val client: BffHttpClient) {

    /**
     * Each endpoint here is a GET whose envelope is unwrapped to its DTO.
     */
    inner class Destination {
        /**
         * Paths are relative to the client's baseUrl.
         */
        suspend fun getRecentlyPlayedOptions(): AmaliaResult<RecentlyPlayedOptionsDto> = get("/v1/destination/recently-played")

        suspend fun getFeatured(): AmaliaResult<GameFeaturedDto> = get("/v1/destination/featured")

        suspend fun getDailyBundles(): AmaliaResult<ShortBundlesDto> = get("/v1/destination/bundles/daily")

        suspend fun getExploreBundles(): AmaliaResult<ShortBundlesDto> = get("/v1/destination/bundles/explore")

        /**
         * The id is placed straight into the path, so its value becomes a path segment.
         */
        suspend fun getBundle(bundleId: String): AmaliaResult<GameBundleDto> = get("/v1/destination/bundles/$bundleId")

        suspend fun getPlaylists(): AmaliaResult<GamePlaylistsDto> = get("/v1/destination/playlists")

        suspend fun getGameDetails(gameId: String): AmaliaResult<GameDetailsDto> = get("/v1/destination/games/$gameId")
    }

    /**
     * Only the fetching of publications; the repository maps the failures of this call.
     */
    inner class Publication {
        suspend fun getPublication(publicationId: String): AmaliaResult<GamePublicationDto> =
            get("/v1/publications/$publicationId")
    }

    inner class News {
        suspend fun getNewsItems(): AmaliaResult<NewsItemsDto> = get("/v1/news")
    }

    /**
     * The only call here that sends a body, and the only POST.
     */
    inner class Logs {
        /**
         * The envelope of a log post carries no result, so only the outcome of the call is kept.
         */
        suspend fun postLogs(dto: LogsPostDto): AmaliaResult<Unit> =
            when (val result = call<Unit>(HttpMethod.Post, "/v1/logs", dto)) {
                is AmaliaResult.Success -> AmaliaResult.Success(Unit)
                is AmaliaResult.Failure -> with(client) { result.toRequiredResult() }
            }
    }

    /**
     * reified keeps T at runtime so the envelope can be decoded to its exact type;
     * toRequiredResult is called inside with(client) because it belongs to the client.
     */
    private suspend inline fun <reified T> get(path: String): AmaliaResult<T> =
        with(client) { call<T>(HttpMethod.Get, path).toRequiredResult() }

    /**
     * Catches every exception so a request or decoding error comes back as a value and is not
     * thrown.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend inline fun <reified T> call(
        method: HttpMethod,
        path: String,
        body: Any? = null,
    ): AmaliaResult<AmaliaBffResponse<T>> =
        try {
            // The URL is plain concatenation; every path starts with a slash, so a baseUrl that
            // ends in one yields a double slash.
            val response = client.amaliaClient.ktorClient.request(client.amaliaClient.baseUrl + path) {
                this.method = method
                accept(ContentType.Application.Json)
                // Content-Type is set only when a body is sent, so GET requests carry none.
                if (body != null) {
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
            }
            // A body that does not match the envelope, such as one missing a required field,
            // throws during decoding and lands in the catch.
            AmaliaResult.Success(response.body<AmaliaBffResponse<T>>())
        } catch (e: Exception) {
            // Only an IOException becomes NetworkError; any other exception, such as a decoding
            // error, reaches callers unchanged.
            AmaliaResult.Failure(
                when (e) {
                    is IOException -> AmaliaNetworkException.NetworkError
                    else -> e
                },
            )
        }
}
