/*
 * A titled bundle of game list items with a subtitle, a flag telling whether more items exist, and
 * a tracking slug.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

import kotlinx.collections.immutable.ImmutableList

data class GameBundle(
    val id: String,
    val title: String,
    val subtitle: String,
    val items: ImmutableList<GameListItem>,
    val containsMoreItems: Boolean,
    val trackingVariables: TrackingVariables
) {

    data class TrackingVariables(
        val slug: String
    )
}
