/*
 * Forwards one throwable to two reporting use cases in sequence, the Crashlytics recorder first
 * and then the backend log poster.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.reporting

import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.bff.RecordThrowableInBffUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.crashlytics.RecordThrowableInCrashlyticsUsecase

class AmaliaGamesDestinationReporting internal constructor(
    private val recordInCrashlyticsUsecase: RecordThrowableInCrashlyticsUsecase,
    private val recordInBffUsecase: RecordThrowableInBffUsecase,
) {
    suspend fun handleException(throwable: Throwable) {
        // If this call throws, the backend post below does not run.
        recordInCrashlyticsUsecase.invoke(throwable)
        recordInBffUsecase.invoke(throwable)
    }
}
