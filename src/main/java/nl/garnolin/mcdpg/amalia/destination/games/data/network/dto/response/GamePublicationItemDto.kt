/*
 * Models one game publication entry for kotlinx.serialization, with two icon images and nested
 * display options.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
public data class GamePublicationItemDto(
    val publicationId: String,
    val name: String,
    val icon: ImageDto,
    val largeIcon: ImageDto,
    val displayOptions: DisplayOptions,
) {
    /**
     * As in the outer class, no field has a default, so each must be present when decoding.
     */
    @Serializable
    public data class DisplayOptions(
        val showGameState: Boolean,
        val completedGameStateText: String,
        val showPremiumLabel: Boolean,
    )
}
