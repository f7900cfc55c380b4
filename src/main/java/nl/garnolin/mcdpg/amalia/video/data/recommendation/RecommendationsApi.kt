/*
 * Fetches recommendations for one embed over HTTP and returns an AmaliaResult instead of throwing.
 * The request is built by hand: URL, method, accept type and identifying headers are set on one
 * builder. It then runs on the client's Ktor instance, and the body is decoded into
 * Recommendations. Any exception becomes a Failure.
 */
package nl.garnolin.mcdpg.amalia.video.data.recommendation

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

import java.io.IOException

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.model.Recommendations
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClientBuilder
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class RecommendationsApi(
    private val deviceIdProvider: AmaliaDeviceIdProvider,
    private val mcWorldHttpClient: AmaliaHttpClient,
) {
    suspend fun getEmbedRecommendations(
        type: String,
        mcId: String,
        userId: String? = null,
    ): AmaliaResult<Recommendations> =
        try {
            val builder = HttpRequestBuilder()
            // type and mcId go into the path as given, so type "video" and mcId "abc" give baseUrl
            // + "/v1/embed/video/abc/recommendations" plus the fixed query.
            builder.url(mcWorldHttpClient.baseUrl + "/v1/embed/$type/$mcId/recommendations?recommender=avidci")
            builder.method = HttpMethod.Get
            builder.accept(ContentType.Application.Json)

            // Headers must be added before the statement is built from this builder; userId
            // defaults to null.
            AmaliaHttpClientBuilder(builder).headers {
                "x-mychannels-account-id" with userId
                "x-mychannels-device-id" with deviceIdProvider.deviceId
            }

            // Executing and decoding both sit inside the try, so transport, status and parsing
            // errors all end up as Failure.
            HttpStatement(builder, mcWorldHttpClient.ktorClient).execute()
                .body<Recommendations>().let { AmaliaResult.Success(it) }
        } catch (e: Exception) {
            // Stack traces are printed only when the client's install settings enable debug.
            if (mcWorldHttpClient.installSettings.debug) {
                e.printStackTrace()
            }

            // Connectivity problems are reported as a generic network error
            AmaliaResult.Failure(
                when (e) {
                    is IOException -> AmaliaNetworkException.NetworkError
                    else -> e
                },
            )
        }
}
