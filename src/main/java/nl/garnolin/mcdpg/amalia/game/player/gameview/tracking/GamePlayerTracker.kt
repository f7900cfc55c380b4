/*
 * Turns player lifecycle moments into AmaliaGamePlayerTrackingEvent values and hands each one
 * straight to the onTrackEvent callback. Most track methods emit exactly one event in the caller's
 * context. The heartbeat is the exception: a looping task, built once per tracker, emits
 * GameHeartbeat repeatedly between startTrackGameHeartbeat and stopTrackGameHeartbeat. Factory
 * fixes the callback and task factory, so trackers differ only by coroutine context.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.tracking

import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask

internal class GamePlayerTracker(
    delayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory,
    coroutineContext: CoroutineContext,
    private val onTrackEvent: (AmaliaGamePlayerTrackingEvent) -> Unit,
) {
    /**
     * Built with the companion's 10-second interval and an execution cap of Int.MAX_VALUE, with
     * onHeartbeat as its block, so heartbeats arrive only through the same callback as the other
     * events.
     */
    private val heartbeatRunner =
        delayedLoopableTaskFactory.create(
            coroutineContext = coroutineContext,
            interval = heartbeatInterval,
            maxExecutions = Int.MAX_VALUE,
            block = ::onHeartbeat,
        )

    fun trackGamePlayInitiated() {
        onTrackEvent(AmaliaGamePlayerTrackingEvent.GamePlayInitiated)
    }

    fun trackGameStarted() {
        onTrackEvent(AmaliaGamePlayerTrackingEvent.GameStarted)
    }

    fun trackGameEnded() {
        onTrackEvent(AmaliaGamePlayerTrackingEvent.GameEnded)
    }

    fun trackGameShare() {
        onTrackEvent(AmaliaGamePlayerTrackingEvent.GameShare)
    }

    fun trackGameAdStarted() {
        onTrackEvent(AmaliaGamePlayerTrackingEvent.GameAdStarted)
    }

    fun trackGameAdEnded() {
        onTrackEvent(AmaliaGamePlayerTrackingEvent.GameAdEnded)
    }

    /**
     * Heartbeats start only here; none are emitted from construction alone.
     */
    fun startTrackGameHeartbeat() {
        heartbeatRunner.start()
    }

    fun stopTrackGameHeartbeat() {
        heartbeatRunner.stop()
    }

    private fun onHeartbeat() {
        onTrackEvent(AmaliaGamePlayerTrackingEvent.GameHeartbeat)
    }

    /**
     * One Factory can create several trackers, and all of them report to the same onTrackEvent
     * callback.
     */
    class Factory(
        private val onTrackEvent: (AmaliaGamePlayerTrackingEvent) -> Unit,
        private val delayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory,
    ) {
        fun create(coroutineContext: CoroutineContext): GamePlayerTracker {
            return GamePlayerTracker(
                delayedLoopableTaskFactory = delayedLoopableTaskFactory,
                coroutineContext = coroutineContext,
                onTrackEvent = onTrackEvent,
            )
        }
    }

    companion object {
        private val heartbeatInterval = 10.toDuration(DurationUnit.SECONDS)
    }
}
