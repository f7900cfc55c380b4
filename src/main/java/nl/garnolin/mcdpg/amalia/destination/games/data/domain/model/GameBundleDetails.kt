/*
 * Detail view of a game bundle with its title, subtitle, item list and tracking slug, but without
 * an id or a more-items flag.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

import kotlinx.collections.immutable.ImmutableList

data class GameBundleDetails(
    val title: String,
    private val subtitle: String,
    val items: ImmutableList<GameListItem>,
    val trackingVariables: TrackingVariables
) {

    data class TrackingVariables(
        val slug: String
    )
}
