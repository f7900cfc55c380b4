/*
 * Keeps the options whose gameId appears in the stored entities, ordered as the entities are,
 * taking the first option that matches each id. Ids with no option are dropped and a repeated id
 * repeats its option: for ids [b, a, z] and options [a, b], the result is [b, a].
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed.RecentlyPlayedGameEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptionItem

class RecentlyPlayedOptionItemsFilter {
    internal fun filter(
        options: List<RecentlyPlayedOptionItem>,
        daoData: List<RecentlyPlayedGameEntity>
    ): ImmutableList<RecentlyPlayedOptionItem> {
        val daoDataIds = daoData.map { it.gameId }
        return daoDataIds.mapNotNull { daoId ->
            options.firstOrNull { it.gameId == daoId }
        }.toImmutableList()
    }
}
