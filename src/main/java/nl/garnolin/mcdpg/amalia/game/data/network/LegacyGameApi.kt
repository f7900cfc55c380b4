/*
 * Calls the games API over the injected AmaliaHttpClient and wraps every outcome in an
 * AmaliaResult. Each public call builds a path under baseUrl and fetches JSON into a DTO through
 * get. It runs inside request, which turns thrown exceptions into failures.
 */
package nl.garnolin.mcdpg.amalia.game.data.network

import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.http.ContentType
import java.io.IOException
import nl.garnolin.mcdpg.amalia.game.data.network.dto.GameDto
import nl.garnolin.mcdpg.amalia.game.data.network.dto.GameResultDto
import nl.garnolin.mcdpg.amalia.game.data.network.dto.GamesResultDto
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The games API of the legacy game overlay: a game by its id, or the latest game of a genre.
 */
internal class LegacyGameApi(private val httpClient: AmaliaHttpClient) {

    /**
     * The id is inserted into the path as-is.
     */
    suspend fun getGame(id: String): AmaliaResult<GameDto> =
        request { get<GameResultDto>("/v1/games/$id").game }

    /**
     * Null when the genre has no game.
     */
    suspend fun getLatestGame(genreId: String): AmaliaResult<GameDto?> =
        request { get<GamesResultDto>("/v1/genres/$genreId/games?limit=1").games.firstOrNull() }

    /**
     * The path is appended to baseUrl by plain string concatenation, so it has to start with a
     * slash, as the callers' paths do.
     */
    private suspend inline fun <reified T> get(path: String): T =
        httpClient.ktorClient.get(httpClient.baseUrl + path) { accept(ContentType.Application.Json) }.body()

    @Suppress("TooGenericExceptionCaught")
    private suspend inline fun <T> request(block: () -> T): AmaliaResult<T> =
        try {
            AmaliaResult.Success(block())
        } catch (e: Exception) {
            // An IOException becomes the generic NetworkError; any other exception is kept
            // unchanged as the failure cause.
            AmaliaResult.Failure(if (e is IOException) AmaliaNetworkException.NetworkError else e)
        }
}
