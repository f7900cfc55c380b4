/*
 * Maps the game player's status report onto the domain GameStatusData. It keeps the rank and
 * copies whichever of points, attempts or milliseconds the report carries into the matching domain
 * value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.data.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameStatusData
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaInGameStatusData

/**
 * The status a game reports while it is played, in the form it is stored in.
 */
internal class GameStatusDataConverter {
    /**
     * The when has no else branch, so adding a new value kind on the player side stops this from
     * compiling until it is mapped.
     */
    fun from(data: AmaliaInGameStatusData): GameStatusData =
        GameStatusData(
            rank = data.rank,
            value = when (val value = data.value) {
                is AmaliaInGameStatusData.Value.Points -> GameStatusData.Value.Points(value.points)
                is AmaliaInGameStatusData.Value.Attempts -> GameStatusData.Value.Attempts(value.attempts)
                is AmaliaInGameStatusData.Value.Milliseconds -> GameStatusData.Value.Milliseconds(value.milliseconds)
            },
        )
}
