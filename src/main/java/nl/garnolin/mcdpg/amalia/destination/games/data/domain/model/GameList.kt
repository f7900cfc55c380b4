/*
 * A titled, immutable list of game items, with a slug nested in its own type for tracking.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

import kotlinx.collections.immutable.ImmutableList

data class GameList(
    val title: String,
    val items: ImmutableList<GameListItem>,
    val trackingVariables: TrackingVariables
) {

    data class TrackingVariables(
        val slug: String
    )
}
