// Stand-in for the Snowplow Android tracker v2+ (not served): what a tracker can track.
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

interface Event {
    /** The entities sent along with the event. */
    val entities: List<SelfDescribingJson>

    /** The event's own tracker-protocol fields (e and its data). */
    val payload: Map<String, Any?>
}
