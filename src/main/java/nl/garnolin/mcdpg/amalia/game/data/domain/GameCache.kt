/*
 * Keeps games in an in-memory map keyed by id. Storing a game under an existing id replaces the
 * earlier one.
 */
package nl.garnolin.mcdpg.amalia.game.data.domain

import nl.garnolin.mcdpg.amalia.game.data.domain.model.AmaliaGame

internal class GameCache {

    private val games = mutableMapOf<String, AmaliaGame>()

    fun set(game: AmaliaGame) {
        games[game.id] = game
    }

    fun get(id: String): AmaliaGame? = games[id]
}
