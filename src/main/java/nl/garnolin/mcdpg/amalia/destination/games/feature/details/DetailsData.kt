package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameDetails
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.push.AmaliaGamePushState

/**
 * A game's details together with the state of its push notifications.
 */
internal data class DetailsData(
    val gameDetails: GameDetails,
    val pushState: AmaliaGamePushState,
)
