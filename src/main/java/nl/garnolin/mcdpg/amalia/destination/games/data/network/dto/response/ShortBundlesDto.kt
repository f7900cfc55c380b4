/*
 * Wraps the deserialized list of short bundles in one serializable object.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ShortBundlesDto(
    val bundles: List<ShortBundleDto>,
)
