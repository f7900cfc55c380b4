/*
 * Builds one performance event from a Performance event's parameters and pushes it to the SDK.
 * Site id, origin, type and the SDK's default user id are all required, and if any is missing the
 * event is dropped without logging. The default id goes to the factory as a one-entry map to cx.
 * The remaining keys are then applied in map order: event-id keys set the id,
 * addExternalUserId.<type> adds an identity, and any other dotted key adds a custom parameter.
 */
package be.pellatix.advertising.cxense.eventhandlers

import be.pellatix.advertising.cxense.CxensePerformanceEventBuilderFactory
import be.pellatix.advertising.userprofile.base.EventHandler
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.model.CustomParameter
import io.piano.android.cxense.model.UserIdentity

class CxensePerformanceEventHandler (
    private val cxenseSdk: CxenseSdk,
    private val performanceEventBuilderFactory: CxensePerformanceEventBuilderFactory = CxensePerformanceEventBuilderFactory
): EventHandler<UserProfileEvent.Performance> {
    override fun handleEvent(event: UserProfileEvent.Performance) {
        val eventData = event.parameters
        val siteId = extractSiteId(eventData) ?: return
        val origin = eventData["origin"] ?: return
        val type = eventData["type"] ?: return
        val cxid = cxenseSdk.defaultUserId ?: return
        val users = mapOf(cxid to "cx")
        val performanceEventBuilder = performanceEventBuilderFactory.create(
            userIds = users,
            siteId = siteId,
            origin = origin,
            eventType = type,
        )
        // Undotted keys other than eventId and setEventId fall through to the else branch and are
        // dropped silently, so method is ignored even though it is not listed here.
        val goodKeys = listOf("origin", "type", "setSiteId", "siteId")
        eventData.filter {
            !goodKeys.contains(it.key)
        }.forEach entry@{ entry ->
            val key = entry.key.split(".")
            val value = entry.value

            when(key[0]) {
                "eventId", "setEventId" -> performanceEventBuilder.eventId(value)
                "addExternalUserId" -> {
                    if (key.size > 1) performanceEventBuilder.addIdentities(UserIdentity(key[1], value))
                }
                else -> {
                    // Any prefix works here. Both foo.section=x and addCustomParameter.section=x
                    // add the custom parameter section with value x.
                    if (key.size > 1) performanceEventBuilder.addCustomParameters(CustomParameter(key[1], value))
                }
            }
        }
        // Exceptions from the builder calls, build or pushEvents are not caught here and reach the
        // caller.
        val performanceEvent = performanceEventBuilder.build()
        cxenseSdk.pushEvents(performanceEvent)
    }

    private fun extractSiteId(event: Map<String, Any>): String? {
        return ((event["setSiteId"] ?: event["siteId"]) as? String)
    }
}
