/*
 * Holds a decoded game-details response, with the display options nested as their own serializable
 * type.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails whenever any field is missing from the input.
 */
@Serializable
data class GameDetailsDto(
	val gameId: String,
	val gameUrn: String,
	val info: GameInformationDto,
	val displayOptions: DisplayOptionsDto,
	val variants: List<GameVariantDto>
) {

	/**
	 * Needs its own annotation because the outer serializer requires a serializer for every
	 * property type.
	 */
	@Serializable
	data class DisplayOptionsDto(
		val selectedGameVariantIndex: Int,
		val isPushNotificationsSupported: Boolean
	)
}
