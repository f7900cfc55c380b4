// Stand-in for the Snowplow Android tracker v2+ (not served): an event with its own Iglu schema.
package com.snowplowanalytics.snowplow.event

open class SelfDescribing(val schema: String, open val data: Map<String, Any?>) : AbstractEvent() {
    override val payload: Map<String, Any?>
        get() = mapOf("e" to "ue", "ue" to mapOf("schema" to schema, "data" to data))
}
