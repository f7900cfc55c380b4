// Stand-in for the Snowplow Android tracker v2+ (not served): a screen the reader saw.
package com.snowplowanalytics.snowplow.event

import java.util.UUID

class ScreenView(val name: String, val id: UUID = UUID.randomUUID()) :
    SelfDescribing(SCHEMA, emptyMap()) {
    private var type: String? = null

    fun type(type: String?) = apply { this.type = type }

    fun setType(type: String?) {
        this.type = type
    }

    override val data: Map<String, Any?>
        get() = mapOf("name" to name, "id" to id.toString(), "type" to type).filterValues { it != null }

    companion object {
        const val SCHEMA = "iglu:com.snowplowanalytics.mobile/screen_view/jsonschema/1-0-0"
    }
}
