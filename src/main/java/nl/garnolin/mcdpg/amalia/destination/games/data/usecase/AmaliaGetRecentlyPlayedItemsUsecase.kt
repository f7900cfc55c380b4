package nl.garnolin.mcdpg.amalia.destination.games.data.usecase

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed.RecentlyPlayedGameDao
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.RecentlyPlayedOptionItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesDestinationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.RecentlyPlayedOptionItemsFilter
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The games played on this device, newest first, as far as the backend offers them.
 */
internal class AmaliaGetRecentlyPlayedItemsUsecase(
    private val gamesDestinationRepository: AmaliaGamesDestinationRepository,
    private val dao: RecentlyPlayedGameDao,
    private val optionItemsFilter: RecentlyPlayedOptionItemsFilter,
) {
    /**
     * How many games were played, known before the options are fetched.
     */
    suspend fun getCount(): Int = dao.getAllCount()

    /**
     * Emits again whenever a game is marked as played.
     */
    fun getFlow(): Flow<AmaliaResult<ImmutableList<RecentlyPlayedOptionItem>>> =
        dao.getAllSortedByLastModified().map { played ->
            when (val options = gamesDestinationRepository.getRecentlyPlayedOptions()) {
                is AmaliaResult.Success -> AmaliaResult.Success(optionItemsFilter.filter(options.value.items, played))
                is AmaliaResult.Failure -> options
            }
        }
}
