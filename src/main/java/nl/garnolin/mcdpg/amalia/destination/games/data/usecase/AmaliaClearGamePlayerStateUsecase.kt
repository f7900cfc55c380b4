package nl.garnolin.mcdpg.amalia.destination.games.data.usecase

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataSettings
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateDao

/**
 * Usecase class used for deleting expired Game Player States that have their current state
 * stored in the database.
 *
 * @property settings The local [AmaliaDestinationGamesDataSettings] implementation that contains
 * information such as the expiry duration of a cached player state.
 * @property dao The local [GamePlayerStateDao] implementation that deletes the oldest game
 * player states from the cache.
 */
class AmaliaClearGamePlayerStateUsecase internal constructor(
    settings: AmaliaDestinationGamesDataSettings,
    private val dao: GamePlayerStateDao,
) {

    /**
     * The default timespan that should be used by the clearOlderThan call to clear
     * older Game Player States.
     */
    private val defaultDuration: Duration = settings.progressStateCacheAgeInMillis.toDuration(DurationUnit.MILLISECONDS)

    /**
     * Potentially deletes expired game player states from the database using
     * the current time and [duration].
     *
     * @param duration The timespan used to calculate if a game player state is
     * eligble for deletion.
     */
    suspend fun clearOlderThan(duration: Duration = defaultDuration) {
        // Any fraction of a millisecond is dropped.
        val durationInMilliseconds = duration.inWholeMilliseconds
        // Rows updated before this instant count as expired. Example: with a one-day duration
        // (86,400,000 ms) at time 1,000,000,000,000, the threshold is 999,913,600,000.
        val dateTimeThreshold: Long = System.currentTimeMillis() - durationInMilliseconds
        dao.deleteWhereTimestampUpdatedOlderThan(cutoffDateInMillis = dateTimeThreshold)
    }
}
