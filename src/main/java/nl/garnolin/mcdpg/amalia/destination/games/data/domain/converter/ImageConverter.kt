/*
 * Copies an image response's src and alt into the domain image.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.Image
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.ImageDto

internal class ImageConverter {
    fun from(dto: ImageDto) = Image(
        src = dto.src,
        alt = dto.alt
    )
}
