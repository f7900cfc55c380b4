/*
 * Routes user profile events to the Cxense handler for their type, and drops every event while
 * consent is absent. The three handlers default to new instances built on the given SDK, so
 * callers can pass their own.
 */
package be.pellatix.advertising.cxense

import be.pellatix.advertising.cxense.eventhandlers.CxenseLinkUserEventHandler
import be.pellatix.advertising.cxense.eventhandlers.CxensePageViewEventHandler
import be.pellatix.advertising.cxense.eventhandlers.CxensePerformanceEventHandler
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.EventsManager
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

import io.piano.android.cxense.CxenseSdk

class CxenseEventsManager(
    cxenseSdk: CxenseSdk,
    private val consentReader: ConsentReader,
    private val pageViewEventHandler: CxensePageViewEventHandler = CxensePageViewEventHandler(cxenseSdk),
    private val performanceEventHandler: CxensePerformanceEventHandler = CxensePerformanceEventHandler(cxenseSdk),
    private val linkUserEventHandler: CxenseLinkUserEventHandler = CxenseLinkUserEventHandler(cxenseSdk)
) : EventsManager {
    override fun handleEvent(userProfileEvent: UserProfileEvent) {
        // Consent is read on each call, so events sent before consent is granted are discarded
        // rather than queued.
        if (consentReader.hasConsent.not()) {
            return
        }

        // Each of these three event types goes to exactly one handler.
        when (userProfileEvent) {
            is UserProfileEvent.PageView -> pageViewEventHandler.handleEvent(userProfileEvent)
            is UserProfileEvent.Performance -> performanceEventHandler.handleEvent(userProfileEvent)
            is UserProfileEvent.LinkUsers -> linkUserEventHandler.handleEvent(userProfileEvent)
        }
    }
}
