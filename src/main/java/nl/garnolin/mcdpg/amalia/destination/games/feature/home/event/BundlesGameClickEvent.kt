/*
 * Immutable value pairing a clicked game's id and list position with a bundle list slug.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.event

data class BundlesGameClickEvent(
    val gameId: String,
    val indexInList: Int,
    val bundleListSlug: String
)
