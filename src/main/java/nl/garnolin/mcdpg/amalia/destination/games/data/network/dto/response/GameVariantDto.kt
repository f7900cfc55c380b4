/*
 * One game variant as the backend sends it, with its id, name and publications.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class GameVariantDto(
    val variantId: String,
    val name: String,
    val publications: List<GamePublicationItemDto>,
)
