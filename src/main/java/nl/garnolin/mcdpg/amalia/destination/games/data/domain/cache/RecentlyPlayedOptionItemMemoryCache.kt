/*
 * Holds a single recently played options value in memory, which stays null until it is assigned.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptions

internal class RecentlyPlayedOptionItemMemoryCache {

    var options: RecentlyPlayedOptions? = null
}
