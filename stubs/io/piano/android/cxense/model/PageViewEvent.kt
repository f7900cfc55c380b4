// Stand-in for the Piano/Cxense SDK (not served here; the tree holds some of its model classes): the audience service is not rebuilt. Events are kept in a local queue and never sent, identities are made on the device, and lookups that need the service answer with an error.
package io.piano.android.cxense.model

class PageViewEvent private constructor(
    siteId: String,
    eventId: String?,
    val location: String?,
    val contentId: String?,
    val referrer: String?,
    val newUser: Boolean?,
    val customParameters: List<CustomParameter>,
    val customUserParameters: List<CustomParameter>,
    val externalUserIds: List<ExternalUserId>,
) : Event(siteId, eventId) {

    class Builder(private val siteId: String) {
        private var eventId: String? = null
        private var location: String? = null
        private var contentId: String? = null
        private var referrer: String? = null
        private var newUser: Boolean? = null
        private val customParameters = mutableListOf<CustomParameter>()
        private val customUserParameters = mutableListOf<CustomParameter>()
        private val externalUserIds = mutableListOf<ExternalUserId>()

        fun eventId(eventId: String) = apply { this.eventId = eventId }
        fun location(location: String) = apply { this.location = location }
        fun contentId(contentId: String) = apply { this.contentId = contentId }
        fun referrer(referrer: String) = apply { this.referrer = referrer }
        fun newUser(newUser: Boolean) = apply { this.newUser = newUser }
        fun addCustomParameters(vararg parameters: CustomParameter) = apply { customParameters += parameters }
        fun addCustomUserParameters(vararg parameters: CustomParameter) = apply { customUserParameters += parameters }
        fun addExternalUserIds(vararg ids: ExternalUserId) = apply { externalUserIds += ids }

        /** A page view needs a location or a content id. */
        fun build(): PageViewEvent {
            check(location != null || contentId != null) { "Location or content id must be set" }
            return PageViewEvent(siteId, eventId, location, contentId, referrer, newUser, customParameters.toList(), customUserParameters.toList(), externalUserIds.toList())
        }
    }
}
