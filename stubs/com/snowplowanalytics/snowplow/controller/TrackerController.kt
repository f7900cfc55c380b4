// Stand-in for the Snowplow Android tracker v2+ (not served): the tracker the app sends events to.
package com.snowplowanalytics.snowplow.controller

import com.snowplowanalytics.snowplow.event.Event
import java.util.UUID

interface TrackerController {
    /** Queues [event] for sending and returns its event id. */
    fun track(event: Event): UUID?

    /** Stops sending; events tracked from then on stay queued. */
    fun pause()
}
