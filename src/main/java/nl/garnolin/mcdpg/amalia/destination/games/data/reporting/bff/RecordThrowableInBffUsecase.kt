/*
 * Reports a throwable to the backend as one log entry that combines the default device data with a
 * description of the wrapped exception.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.reporting.bff

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.GamesLogsRepository

internal class RecordThrowableInBffUsecase(
    private val logsRepository: GamesLogsRepository,
    private val defaultLogDataProvider: DefaultLogDataProvider,
) {
    suspend operator fun invoke(throwable: Throwable) {
        val exception = GamesDestinationBffThrowable(throwable)
        val logMap = buildMap {
            putAll(defaultLogDataProvider.log)
            // Put after the defaults, so this key wins over any default with the same name; the
            // value is the wrapper's toString, which is its class name followed by its message.
            put("exception_class", exception.toString())
        }
        logsRepository.postLogs(logs = listOf(logMap))
    }
}
