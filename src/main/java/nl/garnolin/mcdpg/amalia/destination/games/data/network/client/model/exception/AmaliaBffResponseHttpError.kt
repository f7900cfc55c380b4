/*
 * Models HTTP failures as a sealed pair: Generic carries only a code and text, while BodyResult
 * also keeps the response JSON. Reading message returns the raw text passed in, not the "Code: …"
 * string.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception

import kotlinx.serialization.json.JsonElement

sealed class AmaliaBffResponseHttpError(
    open val errorCode: Int,
    override val message: String,
) : AmaliaBffResponseException("Code: $errorCode, Message: $message") {

    internal data class Generic(
        override val errorCode: Int,
        override val message: String,
    ) : AmaliaBffResponseHttpError(errorCode, message)

    /**
     * The parsed error body may be null when none was available.
     */
    internal data class BodyResult(
        override val errorCode: Int,
        override val message: String,
        val jsonBody: JsonElement?,
    ) : AmaliaBffResponseHttpError(errorCode, message)
}
