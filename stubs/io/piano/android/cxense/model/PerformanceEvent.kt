// Stand-in for the Piano/Cxense SDK (not served here; the tree holds some of its model classes): the audience service is not rebuilt. Events are kept in a local queue and never sent, identities are made on the device, and lookups that need the service answer with an error.
package io.piano.android.cxense.model

class PerformanceEvent private constructor(
    siteId: String,
    eventId: String?,
    val origin: String,
    val eventType: String,
    val identities: List<UserIdentity>,
    val customParameters: List<CustomParameter>,
) : Event(siteId, eventId) {

    class Builder(
        private val siteId: String,
        private val origin: String,
        private val eventType: String,
        private val identities: MutableList<UserIdentity> = mutableListOf(),
    ) {
        private var eventId: String? = null
        private val customParameters = mutableListOf<CustomParameter>()

        fun eventId(eventId: String) = apply { this.eventId = eventId }
        fun addIdentities(vararg identities: UserIdentity) = apply { this.identities += identities }
        fun addCustomParameters(vararg parameters: CustomParameter) = apply { customParameters += parameters }

        /** A performance event needs at least one identity. */
        fun build(): PerformanceEvent {
            check(identities.isNotEmpty()) { "At least one user identity must be set" }
            return PerformanceEvent(siteId, eventId, origin, eventType, identities.toList(), customParameters.toList())
        }
    }
}
