package com.pellatix.trackerproperties

import android.os.Bundle
import android.util.Log
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

/**
 * Performs the actual Snowplow `track` call.
 *
 * It accepts a [Bundle] payload so it does not depend on React Native map types.
 *
 * A tracker source has to be registered with [setPlatformSnowPlowTrackerSource].
 */
object MCDPGSnowplowTrackerHandler {

    /**
     * Source of the Snowplow TrackerController provided by the platform.
     */
    private var platformSnowPlowTrackerSource: (() -> TrackerController?)? = null

    /**
     * Registers the platform-provided Snowplow TrackerController source.
     * Events sent while no tracker is available are dropped.
     *
     * @param platformSnowPlowTrackerSource A function that returns the Snowplow TrackerController, or null if not initialized
     */
    fun setPlatformSnowPlowTrackerSource(platformSnowPlowTrackerSource: (() -> TrackerController?)?) {
        // Passing null removes the source, and later events are then logged and dropped.
        this.platformSnowPlowTrackerSource = platformSnowPlowTrackerSource
    }

    /**
     * Converts a [Bundle] of context properties into a list of [SelfDescribingJson].
     */
    fun createContextMap(map: Bundle): ArrayList<SelfDescribingJson> {
        val contextMap = HashMap<String, Any?>()
        // Every Bundle entry is copied unchanged, nested values included, into the plain map.
        map.keySet().forEach { key ->
            contextMap[key] = map[key]
        }
        return createContextMap(contextMap)
    }

    /**
     * Converts a plain map of context properties into a list of [SelfDescribingJson].
     */
    fun createContextMap(map: HashMap<String, Any?>): ArrayList<SelfDescribingJson> {
        val contexts = arrayListOf<SelfDescribingJson>()
        // All properties go into one context entity under a single fixed schema, so the list
        // always holds exactly one element.
        contexts.add(SelfDescribingJson("iglu:nl.pellatix/custom_data/jsonschema/1-0-9", map))
        return contexts
    }

    /**
     * Tracks a Structured event to Snowplow using the tracker source
     * provided by the platform. Throws if category or action is missing.
     */
    fun track(map: Bundle) {
        // Absent keys become null. A present "value" that is not a double reads as 0.0 through
        // Bundle.getDouble.
        val label = if (map.containsKey("label")) map.getString("label") else null
        val property = if (map.containsKey("property")) map.getString("property") else null
        val category = if (map.containsKey("category")) map.getString("category") else null
        val action = if (map.containsKey("action")) map.getString("action") else null
        val value = if (map.containsKey("value")) map.getDouble("value") else null
        val contexts = if (map.containsKey("contexts")) map.getBundle("contexts") else null
        // Validation runs before the tracker lookup, so a missing field throws even with no
        // tracker set. Both missing gives "Missing params: category action", and only action
        // missing gives "Missing params: action".
        if (category.isNullOrEmpty() || action.isNullOrEmpty()) {
            val reason = if (category.isNullOrEmpty()) "Missing params: category " else "Missing params: "
            throw IllegalArgumentException(
                if (action.isNullOrEmpty()) reason + "action" else reason
            )
        }
        // Failures are logged and then rethrown, so callers still see them.
        try {
            val contextsList = if (contexts != null) createContextMap(contexts) else null
            track(category, action, label, property, value, contextsList)
        } catch (e: Exception) {
            Log.e("MCDPGSPTracker", "Failed to send event", e)
            throw e
        }
    }

    /** Sends a single Structured event to Snowplow using the platform tracker source. */
    fun track(
        category: String,
        action: String,
        label: String?,
        property: String?,
        value: Double?,
        contexts: List<SelfDescribingJson>?,
    ) {
        // The source is resolved on every call, so a tracker registered later is picked up. No
        // source and a source returning null both drop the event.
        val tracker = (platformSnowPlowTrackerSource ?: { null })()
        if (tracker == null) {
            Log.e(
                "MCDPGSPTracker",
                "Event has been dropped, no tracker supplied by platform"
            )
            return
        }

        // Optional fields are set only when non-null.
        val event = Structured(category, action).apply {
            contexts?.let { contexts(it) }
            label?.let { label(it) }
            property?.let { property(it) }
            value?.let { value(it) }
        }

        tracker.track(event)
    }
}
