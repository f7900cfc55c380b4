/*
 * Splits an unstructured event's parameters into the payload and the schema it is sent under.
 */
package be.pellatix.tracking.snowplow.model

import be.pellatix.tracking.config.TrackingConfig
import be.pellatix.tracking.util.stringValue

data class Unstructured(
    override val parameters: Map<String, Any>,
    private val config: TrackingConfig.Snowplow
) : SnowplowEvent() {
    companion object

    /**
     * Drops context keys plus "schema" and "method", so only payload fields reach SelfDescribing.
     */
    val customData: Map<String, Any> = parameters
        .filterKeys { !it.endsWith("Context") }
        .filterKeys { it !in listOf("schema", "method") }

    val schema: String =
        parameters.stringValue(
            key = "schema",
            defaultValue = config.schema.trackingError,
            required = true
        )
}
