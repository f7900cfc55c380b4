/*
 * Serializable envelope for backend replies wrapping a typed result; fields missing from the
 * payload fall back to their defaults, so an empty object decodes as status 500 Error with no
 * result.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AmaliaBffResponse<ResultType>(

    val statusCode: Int = 500,

    val response: Type = Type.Error,

    val message: String? = null,

    val result: ResultType? = null

) {

    @Serializable
    enum class Type {
        Error,
        Success
    }
}
