/*
 * Models an object whose "games" field holds a list of GameDto, for kotlinx.serialization to
 * encode or decode.
 */
package nl.garnolin.mcdpg.amalia.game.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class GamesResultDto(
  val games: List<GameDto>
)
