// Stand-in for the Snowplow Android tracker v2+ (not served): builds tracker-protocol events with
// their entities and posts them to the collector endpoint it is given. Only the members the app calls.
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.internal.Tracker

object Snowplow {
    /**
     * Creates a tracker that sends to [network]'s endpoint, set up by the tracker and session
     * configurations among [configurations].
     */
    @JvmStatic
    fun createTracker(
        context: Context,
        namespace: String,
        network: NetworkConfiguration,
        vararg configurations: Configuration
    ): TrackerController = Tracker(context.applicationContext, namespace, network, configurations.toList())
}
