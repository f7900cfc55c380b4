/*
 * Turns a batch of log maps into one request body and posts it; the result reports only success or
 * failure.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.LogsPostDtoConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Sends log messages (one string map each) to the games backend.
 */
internal class GamesLogsRepository(
    private val bffLogs: GamesBffApi.Logs,
    private val logsPostDtoConverter: LogsPostDtoConverter,
) {
    /**
     * The DTO converter runs outside convert, so an exception it throws reaches the caller instead
     * of becoming a Failure.
     */
    suspend fun postLogs(logs: List<Map<String, String>>): AmaliaResult<Unit> =
        bffLogs.postLogs(logsPostDtoConverter.from(logs))
}
