/*
 * Wraps a list of log maps, as given, into the logs post request body.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.request.LogsPostDto

internal class LogsPostDtoConverter {
    fun from(logs: List<Map<String, String>>) = LogsPostDto(messages = logs)
}
