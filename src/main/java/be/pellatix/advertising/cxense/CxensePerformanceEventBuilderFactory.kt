/*
 * Starts a performance event builder that carries the site, origin, event type and the given user
 * ids as Cxense identities.
 */
package be.pellatix.advertising.cxense

import be.pellatix.advertising.cxense.models.CxenseUserIdentifier

import io.piano.android.cxense.model.PerformanceEvent

object CxensePerformanceEventBuilderFactory {
    fun create(userIds: Map<String, String>, siteId: String, origin: String, eventType: String): PerformanceEvent.Builder {
        // The identities become a new mutable list that is handed to the builder.
        return PerformanceEvent.Builder(
            siteId = siteId,
            origin = origin,
            eventType = eventType,
            identities = CxenseUserIdentifier.asUserIdentities(userIds).toMutableList()
        )
    }
}
