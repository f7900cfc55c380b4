/*
 * Decodes a game's title, introduction text and icon from the backend.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class GameInformationDto(
    val title: String,
    val introduction: String,
    val icon: ImageDto,
)
