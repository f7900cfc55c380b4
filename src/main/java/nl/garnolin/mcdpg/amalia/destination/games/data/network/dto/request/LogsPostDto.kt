/*
 * Log request body that serializes as a "messages" list of string-to-string maps.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.request

import kotlinx.serialization.Serializable

@Serializable
internal data class LogsPostDto(
    val messages: List<Map<String, String>>
)
