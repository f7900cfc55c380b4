/*
 * Converts an HTTP error into a BFF error by parsing the error's message as a BFF envelope, and
 * lets callers decode the result carried in such an error. When parsing succeeds, from keeps the
 * parsed message and the raw JSON result. When it fails, from falls back to a generic error with
 * the exception's message. decodeBody reads the stored JSON with the same Json instance.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlinx.serialization.json.JsonElement
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.AmaliaBffResponse
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception.AmaliaBffResponseHttpError
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

internal class AmaliaBffResponseHttpErrorConverter(private val json: Json) {
    internal fun from(error: AmaliaNetworkException.HttpError): AmaliaBffResponseHttpError {
        return try {
            // Using JsonElement as the result type accepts any result shape, so only the envelope
            // itself has to parse.
            val bffResponse = error.bffBody<JsonElement?>()
            AmaliaBffResponseHttpError.BodyResult(
                errorCode = error.errorCode,
                message = bffResponse.message.orEmpty(),
                jsonBody = bffResponse.result
            )
        } catch (@Suppress("SwallowedException") ex: Exception) {
            // Reached when the message is not a valid envelope, for example plain text.
            AmaliaBffResponseHttpError.Generic(
                errorCode = error.errorCode,
                message = error.message
            )
        }
    }

    /**
     * Reads the result that came with an error answer as [T]; throws when there is none or it does
     * not fit.
     */
    internal inline fun <reified T> decodeBody(error: AmaliaBffResponseHttpError): T = decodeBody(error, serializer<T>())

    internal fun <T> decodeBody(error: AmaliaBffResponseHttpError, deserializer: DeserializationStrategy<T>): T {
        // A Generic error, or a BodyResult whose result is null, has nothing to decode and throws.
        val body = (error as? AmaliaBffResponseHttpError.BodyResult)?.jsonBody
            ?: throw IllegalArgumentException("No body in $error")
        return json.decodeFromJsonElement(deserializer, body)
    }

    private inline fun <reified T> AmaliaNetworkException.HttpError.bffBody(): AmaliaBffResponse<T?> {
        return json.decodeFromString<AmaliaBffResponse<T?>>(message)
    }
}
