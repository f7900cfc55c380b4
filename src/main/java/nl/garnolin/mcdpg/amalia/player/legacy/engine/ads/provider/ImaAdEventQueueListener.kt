/*
 * Wraps an IMA ad event listener so delivery can be held back: after pause(), incoming events go
 * into a concurrent queue, and resume() replays them in arrival order to the wrapped listener.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.provider

import com.google.ads.interactivemedia.v3.api.AdEvent
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class ImaAdEventQueueListener(private val wrappedListener: AdEvent.AdEventListener) : AdEvent.AdEventListener {
  private var pauseEvents = false
  private val eventQueue: Queue<AdEvent> = ConcurrentLinkedQueue()

  // While paused, events are held back and delivered in order on resume()
  override fun onAdEvent(adEvent: AdEvent) {
    if (pauseEvents) {
      eventQueue.add(adEvent)
    } else {
      wrappedListener.onAdEvent(adEvent)
    }
  }

  fun pause() {
    pauseEvents = true
  }

  fun resume() {
    while (!eventQueue.isEmpty()) {
      wrappedListener.onAdEvent(eventQueue.remove())
    }
    // The flag is cleared only after the queue drains, so queued events reach the listener before
    // any new ones go straight through.
    pauseEvents = false
  }
}
