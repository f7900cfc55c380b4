// Stand-in for the Snowplow Android tracker v2+ (not served): data with the Iglu schema it follows.
package com.snowplowanalytics.snowplow.payload

class SelfDescribingJson(val schema: String, val data: Map<String, Any?>) {
    val map: Map<String, Any?> get() = mapOf("schema" to schema, "data" to data)
}
