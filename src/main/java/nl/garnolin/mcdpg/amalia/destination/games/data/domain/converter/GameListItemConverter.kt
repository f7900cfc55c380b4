/*
 * Maps a single game list entry from the network response to its domain model: it copies id, title
 * and subtitle, converts the icon with the image converter and reads the premium flag from the
 * display options.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameListItem
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GameListItemDto

internal class GameListItemConverter(
    private val imageConverter: ImageConverter,
) {
    fun from(gameListItemDto: GameListItemDto): GameListItem =
        GameListItem(
            gameId = gameListItemDto.gameId,
            title = gameListItemDto.title,
            subtitle = gameListItemDto.subtitle,
            icon = imageConverter.from(gameListItemDto.icon),
            isPremium = gameListItemDto.displayOptions.showPremiumLabel,
        )
}
