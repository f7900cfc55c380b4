/*
 * Forwards events to an optional callback through an unbuffered channel. track sends each event
 * from its own coroutine, and initialise either starts a loop draining the channel into the
 * callback or cancels the channel.
 */
package be.pellatix.advertising.banner.base.performance

import be.pellatix.advertising.banner.base.coroutine.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class PerformanceTracker(
    private val callback: ((PerformanceEvent) -> Unit)?,
    private val dispatchers: Dispatchers = be.pellatix.advertising.banner.base.coroutine.Dispatchers,
    private val scope: CoroutineScope = MainScope()
) {
    private val channel = Channel<PerformanceEvent>()

    fun initialise(isLogEventEnabled: Boolean?) {
        callback?.let {
            if (isLogEventEnabled == true) {
                scope.launch(dispatchers.io) {
                    for (event in channel) {
                        it(event)
                    }
                }
            } else {
                // Once cancelled, the channel is closed, so later track calls return at the
                // isClosedForSend check.
                channel.cancel()
            }
        }
    }

    fun track(performanceEvent: PerformanceEvent) {
        callback ?: return
        if(channel.isClosedForSend) return

        // With no buffer, send suspends until the loop receives, so events tracked before
        // initialise wait here.
        scope.launch(dispatchers.io) {
            channel.send(performanceEvent)
        }
    }
}
