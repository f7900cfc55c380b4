/*
 * Immutable value tying a clicked game's id and position in its list to the tracking list type it
 * was shown in.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.event

import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.TrackingListType

data class GameClickEvent(
    val gameId: String,
    val indexInList: Int,
    val listType: TrackingListType
)
