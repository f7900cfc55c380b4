package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

/**
 * An image as the games backend sends it: its source URL and alternate text.
 */
@Serializable
data class ImageDto(
    val src: String,
    val alt: String,
)
