// Stand-in for the Snowplow Android tracker v2+ (not served): a category/action event.
package com.snowplowanalytics.snowplow.event

class Structured(val category: String, val action: String) : AbstractEvent() {
    private var label: String? = null
    private var property: String? = null
    private var value: Double? = null

    fun label(label: String?) = apply { this.label = label }
    fun property(property: String?) = apply { this.property = property }
    fun value(value: Double?) = apply { this.value = value }

    fun setLabel(label: String?) {
        this.label = label
    }

    fun setProperty(property: String?) {
        this.property = property
    }

    fun setValue(value: Double?) {
        this.value = value
    }

    override val payload: Map<String, Any?>
        get() = mapOf(
            "e" to "se", "se_ca" to category, "se_ac" to action,
            "se_la" to label, "se_pr" to property, "se_va" to value?.toString()
        ).filterValues { it != null }
}
