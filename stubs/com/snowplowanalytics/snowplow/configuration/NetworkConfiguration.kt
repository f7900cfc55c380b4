// Stand-in for the Snowplow Android tracker v2+ (not served): where the tracker sends its events.
package com.snowplowanalytics.snowplow.configuration

/**
 * [endpoint] is the collector's address; without a scheme https is used. Events are posted to its
 * tracker-protocol path.
 */
class NetworkConfiguration(val endpoint: String) : Configuration {
    internal val postUrl: String
        get() = (if ("://" in endpoint) endpoint else "https://$endpoint").trimEnd('/') +
            "/com.snowplowanalytics.snowplow/tp2"
}
