/*
 * Turns a PageView event's flat parameter map into one pushed pageview. The site id is required
 * and is read from setSiteId, falling back to siteId. Every other key except method is treated as
 * a builder command, optionally followed by a dot and a name, and applied in map iteration order.
 * A bad single parameter is logged and skipped. A builder that cannot be built is logged and the
 * event is not pushed.
 */
package be.pellatix.advertising.cxense.eventhandlers

import be.pellatix.advertising.cxense.CxensePageViewEventBuilderFactory
import be.pellatix.advertising.userprofile.base.EventHandler
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.model.CustomParameter
import io.piano.android.cxense.model.ExternalUserId

class CxensePageViewEventHandler internal constructor(
    private val cxenseSdk: CxenseSdk,
    private val pageViewEventBuilderFactory: CxensePageViewEventBuilderFactory = CxensePageViewEventBuilderFactory,
    private val logger: Logger = Logger
) : EventHandler<UserProfileEvent.PageView> {

    override fun handleEvent(event: UserProfileEvent.PageView) {
        val eventData = event.parameters
        // A missing site id, or one that is not a String, ends handling before a builder is
        // created.
        val siteId = extractSiteId(eventData) ?: return
        val pageViewBuilder = pageViewEventBuilderFactory.create(
            siteId = siteId
        )
        // The site-id keys were read above, and method is not a builder command. Without this
        // filter they would reach the else branch and be logged as unknown.
        val goodKeys = listOf("setSiteId", "siteId", "method")
        eventData.filter {
            !goodKeys.contains(it.key)
        }.forEach entry@{ entry ->
            val key = entry.key.split(".")
            val value = entry.value

            // Catching IllegalArgumentException per entry means one invalid parameter is skipped
            // instead of losing the whole pageview. isNewUser is true only for the text true, in
            // any letter case.
            try {
                when (key[0]) {
                    "addCustomParameter", "addParameter" -> if (key.size > 1) pageViewBuilder.addCustomParameters(CustomParameter(key[1], value))
                    "addUserProfileParameter" -> if (key.size > 1) pageViewBuilder.addCustomUserParameters(CustomParameter(key[1], value))
                    "addExternalUserId" -> if (key.size > 1) pageViewBuilder.addExternalUserIds(ExternalUserId(key[1], value))
                    "eventId", "setEventId" -> pageViewBuilder.eventId(value)
                    "url", "location", "setLocation" -> pageViewBuilder.location(value)
                    "isNewUser" -> pageViewBuilder.newUser(value.toBoolean())
                    "referrer" -> pageViewBuilder.referrer(value)
                    "contentId" -> pageViewBuilder.contentId(value)
                    else -> logger.w("Unknown property ${key}=$value")
                }
            } catch (e: IllegalArgumentException) {
                logger.e("Invalid parameter found: ${e.message}", e)
            }
        }
        // An IllegalStateException from build or pushEvents is logged, and nothing is pushed.
        try {
            val pageViewEvent = pageViewBuilder.build()
            cxenseSdk.pushEvents(pageViewEvent)
        } catch (e: IllegalStateException) {
            logger.e("Unable to track pageview event, object cannot be built", e)
        }
    }

    private fun extractSiteId(event: Map<String, Any>): String? {
        return ((event["setSiteId"] ?: event["siteId"]) as? String)
    }
}
