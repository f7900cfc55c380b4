/*
 * Serializable model of one game entry read from a network response.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class GameListItemDto(
    val gameId: String,
    val title: String,
    val subtitle: String,
    val icon: ImageDto,
    val displayOptions: DisplayOptions,
) {

    /**
     * Needed here too, since displayOptions cannot be serialized otherwise.
     */
    @Serializable
    data class DisplayOptions(val showPremiumLabel: Boolean)
}
