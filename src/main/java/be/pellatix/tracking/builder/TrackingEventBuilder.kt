/*
 * Picks the TrackingEvent subtype from the map's "method" entry and passes the whole map on to it.
 */
package be.pellatix.tracking.builder

import be.pellatix.tracking.base.model.TrackingEvent

object TrackingEventBuilder : be.pellatix.tracking.builder.Builder<Map<String, String>, TrackingEvent> {
    override fun build(param: Map<String, String>): TrackingEvent {
        when (param["method"]) {
            "deep_link" -> return TrackingEvent.DeepLink(param)
            "unstructured_event" -> return TrackingEvent.Unstructured(param)
            "screen_view",
            "page_view" -> return TrackingEvent.PageView(param)
            "event",
            "structured_event" -> return TrackingEvent.Structured(
                param
            )
        }

        // Any other method, or a missing method key, also becomes a structured event, the same
        // result as "event".
        return TrackingEvent.Structured(param)
    }
}
