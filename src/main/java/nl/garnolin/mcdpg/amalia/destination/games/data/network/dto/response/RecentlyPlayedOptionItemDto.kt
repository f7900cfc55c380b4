/*
 * One game that the recently played list may show, with its id, title, subtitle and icon.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class RecentlyPlayedOptionItemDto(
    val gameId: String,
    val title: String,
    val subtitle: String,
    val icon: ImageDto,
)
