/*
 * Holds the featured game lists as one immutable list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

import kotlinx.collections.immutable.ImmutableList

data class GameFeatured(
    val featured: ImmutableList<GameList>
)
