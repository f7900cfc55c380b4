/*
 * Runs a coroutine loop that waits an interval and then runs a block, for a fixed count. The task
 * owns a scope made from the given context and keeps one job at a time. start cancels any running
 * loop before it launches a new one, and stop cancels the job and forgets it. The Factory lets
 * callers get tasks through dependency injection.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.delaytask

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [block] every [interval], at most [maxExecutions] times, from [start] until [stop]. The first
 * run comes one interval after start; starting again restarts the loop and its count.
 */
class AmaliaDelayedLoopableTask(
    coroutineContext: CoroutineContext,
    private val interval: Duration,
    private val maxExecutions: Int,
    private val block: () -> Unit,
) {
    private val scope = CoroutineScope(coroutineContext)
    private var job: Job? = null

    fun start() {
        job?.cancel()
        job = scope.launch {
            // If maxExecutions is zero or negative, repeat runs nothing and the job ends at once.
            // With 3 runs and a one-second interval, block runs about 1, 2 and 3 seconds after
            // start.
            repeat(maxExecutions) {
                // The delay comes before block, so the time block takes adds to each gap and later
                // runs fall a little behind exact multiples of the interval.
                delay(interval)
                block()
            }
        }
    }

    fun stop() {
        // Cancellation takes effect at the next delay; a block that is already running finishes
        // first.
        job?.cancel()
        job = null
    }

    class Factory {
        fun create(
            coroutineContext: CoroutineContext,
            interval: Duration,
            maxExecutions: Int,
            block: () -> Unit,
        ): AmaliaDelayedLoopableTask = AmaliaDelayedLoopableTask(coroutineContext, interval, maxExecutions, block)
    }
}
