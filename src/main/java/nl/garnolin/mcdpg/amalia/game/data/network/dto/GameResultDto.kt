/*
 * Models an object whose "game" field holds a single GameDto, for kotlinx.serialization to encode
 * or decode.
 */
package nl.garnolin.mcdpg.amalia.game.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class GameResultDto(
  val game: GameDto
)
