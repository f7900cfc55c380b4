/*
 * Builds the ad-type serializer from UnknownEnumSerializer, handing it every AdType constant and
 * Unknown as its default value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.deserializer

import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.GamePublicationDto
import nl.garnolin.mcdpg.amalia.util.kotlin.serialization.UnknownEnumSerializer

internal object AdTypeSerializer : UnknownEnumSerializer<GamePublicationDto.Advertising.AdType>(
    values = GamePublicationDto.Advertising.AdType.values(),
    defaultValue = GamePublicationDto.Advertising.AdType.Unknown
)
