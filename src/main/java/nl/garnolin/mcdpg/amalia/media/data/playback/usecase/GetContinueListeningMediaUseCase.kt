/*
 * Holds an in-progress media use case and two deprecated duration thresholds: a one-minute minimum
 * total and a 45-second minimum remaining duration.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.usecase

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GetContinueListeningMediaUseCase internal constructor(
    private val getInProgress: GetInProgressMediaUseCase
) {

    private companion object {
        @Deprecated(message = "")
        private val minTotalDuration = 1.toDuration(DurationUnit.MINUTES)

        @Deprecated(message = "")
        private val minRemainingDuration = 45.toDuration(DurationUnit.SECONDS)
    }
}
