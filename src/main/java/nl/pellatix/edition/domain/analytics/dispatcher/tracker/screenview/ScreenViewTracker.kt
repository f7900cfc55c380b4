/*
 * Holds the one last-sent event, shared by safeTrack and cleanLastScreenViewEvent under the same
 * lock.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview

import javax.inject.Inject

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher

/**
 * Sends screen views, each once: a screen view equal to the last one sent is dropped, until
 * [cleanLastScreenViewEvent] forgets that one (e.g. when another screen opens in between).
 */
class ScreenViewTracker @Inject constructor(private val dispatcher: AnalyticsDispatcher) {

    private var lastScreenViewEvent: ScreenViewEvent? = null

    /**
     * @return true when the screen view was sent, false when it repeated the last one.
     */
    @Synchronized
    fun safeTrack(event: ScreenViewEvent): Boolean {
        // Equality comes from ScreenViewEvent.equals (same class and same bundle), so reopening an
        // article with identical data is dropped.
        if (event == lastScreenViewEvent) return false
        lastScreenViewEvent = event
        dispatcher.trackEvent(event.toTrackingEventBundle())
        return true
    }

    /**
     * The lambda runs before the lock is taken; only the check and the send are synchronized.
     */
    operator fun invoke(event: () -> ScreenViewEvent): Boolean = safeTrack(event())

    @Synchronized
    fun cleanLastScreenViewEvent() {
        lastScreenViewEvent = null
    }
}
