package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

/**
 * Every game that may appear in the recently played swimlane; the device decides which were played.
 */
@Serializable
data class RecentlyPlayedOptionsDto(
    val options: List<RecentlyPlayedOptionItemDto>,
)
