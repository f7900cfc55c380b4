/*
 * Translates errors from loading a game publication into domain exceptions for the given
 * publication id. It returns the resulting Throwable rather than throwing it, so the caller
 * decides to throw or report it. Errors that are not BFF HTTP errors, and HTTP codes other than
 * 404 and 410, come back unchanged.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.exception.AmaliaGamePublicationNotFoundException
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter.AmaliaBffResponseHttpErrorConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception.AmaliaBffResponseHttpError
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GamePublicationGoneErrorDto

internal class GamePublicationExceptionConverter(
    private val httpErrorConverter: AmaliaBffResponseHttpErrorConverter,
    private val goneExceptionConverter: GamePublicationGoneExceptionConverter,
) {
    fun from(
        publicationId: String,
        error: Throwable,
    ): Throwable =
        when (error) {
            is AmaliaBffResponseHttpError -> when (error.errorCode) {
                404 -> AmaliaGamePublicationNotFoundException(publicationId)
                // For HTTP 410 the error body is decoded into the gone DTO to build an exception
                // with dialog data; if decoding or conversion throws, it falls back to the
                // not-found exception.
                410 -> {
                    try {
                        val dto = httpErrorConverter.decodeBody<GamePublicationGoneErrorDto>(error)

                        goneExceptionConverter.from(publicationId, dto)
                    } catch (e: Exception) {
                        AmaliaGamePublicationNotFoundException(publicationId)
                    }
                }
                else -> error
            }
            else -> error
        }
}
