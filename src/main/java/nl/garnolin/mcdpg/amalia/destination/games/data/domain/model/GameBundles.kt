/*
 * Wraps an immutable list of game bundles as one value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

import kotlinx.collections.immutable.ImmutableList

data class GameBundles(
    val bundles: ImmutableList<GameBundle>
)
