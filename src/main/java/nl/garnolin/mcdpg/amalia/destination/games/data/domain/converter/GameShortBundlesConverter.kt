/*
 * Converts each short bundle in the response with GameShortBundleConverter, keeping their order,
 * and wraps them in an immutable list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameBundles
import nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response.ShortBundlesDto

internal class GameShortBundlesConverter(private val gameShortBundleConverter: GameShortBundleConverter) {
    fun from(dto: ShortBundlesDto) = GameBundles(
        bundles = dto.bundles.map(gameShortBundleConverter::from).toImmutableList()
    )
}
