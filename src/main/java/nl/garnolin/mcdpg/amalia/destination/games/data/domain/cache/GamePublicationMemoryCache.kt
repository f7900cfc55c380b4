/*
 * Stores game publications in memory by publication ID, so they can be fetched again later by that
 * ID.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublication

internal class GamePublicationMemoryCache {
    private val publications: MutableMap<String, GamePublication> = mutableMapOf()

    fun put(publication: GamePublication) {
        // A publication whose ID is already stored replaces the earlier entry.
        publications[publication.publicationId] = publication
    }

    fun get(id: String): GamePublication? {
        return publications[id]
    }
}
