/*
 * Sealed base for the four Snowplow event models; Creator maps each TrackingEvent subtype to the
 * model with the same name, passing its parameters and the Snowplow config along.
 */
package be.pellatix.tracking.snowplow.model

import be.pellatix.tracking.base.model.TrackingEvent
import be.pellatix.tracking.config.TrackingConfig

sealed class SnowplowEvent {
    abstract val parameters: Map<String, Any>

    companion object

    fun getMethod(): String {
        // Throws if "method" is absent or not a String.
        return parameters["method"] as String
    }

    fun getCustomContexts(): List<String> {
        // Keeps the values of keys ending in "Context" that are Strings and silently drops the
        // rest.
        return parameters
            .filterKeys { it.endsWith("Context") }
            .mapNotNull { it.value as? String }
    }

    object Creator {
        fun create(trackingEvent: TrackingEvent, snowplowConfig: TrackingConfig.Snowplow) =
            when (trackingEvent) {
                is TrackingEvent.PageView -> PageView(trackingEvent.parameters, snowplowConfig)
                is TrackingEvent.Structured -> Structured(trackingEvent.parameters, snowplowConfig)
                is TrackingEvent.Unstructured -> Unstructured(trackingEvent.parameters, snowplowConfig)
                is TrackingEvent.DeepLink -> DeepLink(trackingEvent.parameters, snowplowConfig)
            }
    }
}
