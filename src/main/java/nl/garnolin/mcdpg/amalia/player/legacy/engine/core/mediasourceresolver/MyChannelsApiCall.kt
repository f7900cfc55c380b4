/*
 * Shared by the MyChannels and Omny resolvers. Each passes a path and the type to decode, and this
 * helper turns connection failures into the network error that the exception mapper recognises.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import java.io.IOException
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

/**
 * A GET of [path] on the client's base url, read as [T]; no connection becomes
 * [AmaliaNetworkException.NetworkError], an HTTP error stays the client's HttpError.
 */
internal suspend inline fun <reified T> AmaliaHttpClient.getJson(path: String): T =
    try {
        val builder = HttpRequestBuilder()
        // The URL is plain string concatenation, so path must supply the leading slash and baseUrl
        // must not end with one.
        builder.url(baseUrl + path)
        builder.method = HttpMethod.Get
        builder.accept(ContentType.Application.Json)
        HttpStatement(builder, ktorClient).execute().body<T>()
    } catch (e: IOException) {
        // Only IOException is converted here; decoding errors and all other failures propagate
        // unchanged.
        throw AmaliaNetworkException.NetworkError
    }
