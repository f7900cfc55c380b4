/*
 * Models four kinds of tracking event, each carrying only a map of parameter values.
 */
package be.pellatix.tracking.base.model

/**
 * Being sealed, a when over it can cover all four subtypes without else.
 */
sealed class TrackingEvent {
    abstract val parameters : Map<String, Any>
    data class Structured(override val parameters: Map<String, Any>) : TrackingEvent()
    data class DeepLink(override val parameters: Map<String, Any>) : TrackingEvent()
    data class PageView(override val parameters: Map<String, Any>) : TrackingEvent()
    data class Unstructured(override val parameters: Map<String, Any>) : TrackingEvent()
}
