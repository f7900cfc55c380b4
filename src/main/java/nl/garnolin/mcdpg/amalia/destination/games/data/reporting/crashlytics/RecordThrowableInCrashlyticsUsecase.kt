/*
 * Records a throwable through AmaliaCrashlytics, wrapping it first so the report has its own
 * exception type and keeps the original as its cause.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.reporting.crashlytics

import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics

internal class RecordThrowableInCrashlyticsUsecase(private val amaliaCrashlytics: AmaliaCrashlytics) {
    operator fun invoke(throwable: Throwable) {
        amaliaCrashlytics.recordException(GamesDestinationCrashlyticsThrowable(throwable))
    }
}
