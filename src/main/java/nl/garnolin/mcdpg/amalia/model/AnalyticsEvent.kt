/*
 * A mutable analytics event whose string fields start empty, exposed through Emittable's toMap as
 * a string-keyed map, with a readable toString for logging.
 */
package nl.garnolin.mcdpg.amalia.model

import java.io.Serializable

class AnalyticsEvent : Emittable, Serializable {

    var tracker = ""
    var eventCategory = ""
    var eventName = ""
    var eventLabel = ""
    var context: HashMap<String, Any> = hashMapOf()

    /**
     * The keys match the property names, and the context map is inserted as the same object this
     * event holds.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "tracker" to this.tracker,
            "eventCategory" to this.eventCategory,
            "eventName" to this.eventName,
            "eventLabel" to this.eventLabel,
            "context" to this.context
        )
    }

    override fun toString(): String {
        return ("AnalyticsEvent(tracker=\'" + tracker + "\', eventCategory = " + eventCategory + " eventName=\'" + eventName + "\', eventLabel=\'" + eventLabel + "\', context=" + context + ")")
    }

    companion object {
        /**
         * Tracker name for Snowplow; new events leave tracker empty rather than using this.
         */
        const val TRACKER_SNOWPLOW = "snowplow"
    }
}
