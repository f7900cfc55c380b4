/*
 * Reads a structured event's category, action, label, property and value from "set"-prefixed
 * parameter keys at construction, each given a configured default; category and action are
 * non-null, while the other three may be null.
 */
package be.pellatix.tracking.snowplow.model

import be.pellatix.tracking.config.TrackingConfig
import be.pellatix.tracking.util.optionalDoubleValue
import be.pellatix.tracking.util.optionalStringValue
import be.pellatix.tracking.util.stringValue

data class Structured(
    override val parameters: Map<String, Any>,
    private val config: TrackingConfig.Snowplow
) : SnowplowEvent() {
    companion object

    val category: String =
        parameters.stringValue(
            key = "setCategory",
            defaultValue = config.defaultValues.eventCategory
        )

    val action: String =
        parameters.stringValue(
            key = "setAction",
            defaultValue = config.defaultValues.eventAction
        )

    val label: String? =
        parameters.optionalStringValue(
            key = "setLabel",
            defaultValue = config.defaultValues.eventLabel
        )

    val property: String? =
        parameters.optionalStringValue(
            key = "setProperty",
            defaultValue = config.defaultValues.eventProperty
        )

    val value: Double? =
        parameters.optionalDoubleValue(
            key = "setValue",
            defaultValue = config.defaultValues.eventValue
        )

    /**
     * Keeps only the one matching key, so the map has zero or one entry; SnowplowManager sends it
     * as the user context entity only when it is non-empty.
     */
    val userContext: Map<String, Any> = parameters.filterKeys { it == "gigyaId" }
}
