/*
 * Schedules the action on the main looper as soon as the timer is built. The handler and runnable
 * are kept so that kill removes that exact callback.
 */
package nl.garnolin.mcdpg.amalia.util.platform.timer

import android.os.Handler
import android.os.Looper

/**
 * Runs [action] once on the main thread after [delay] milliseconds, unless [kill] is called first.
 */
class KillableTimer(delay: Long, private val action: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { action() }

    init {
        // Starts in the constructor, so there is no separate start call; a delay of zero or less
        // runs on a later pass of the main loop.
        handler.postDelayed(runnable, delay)
    }

    fun kill() {
        // Once the action has run, kill does nothing.
        handler.removeCallbacks(runnable)
    }
}
