// Stand-in for the Snowplow Android tracker v2+ (not served): entities common to every event.
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

abstract class AbstractEvent : Event {
    override val entities = mutableListOf<SelfDescribingJson>()

    /** Adds [entities] to those sent with this event. */
    fun entities(entities: List<SelfDescribingJson>) = apply { this.entities.addAll(entities) }

    /** The older name of [entities]. */
    fun contexts(contexts: List<SelfDescribingJson>) = entities(contexts)
}
