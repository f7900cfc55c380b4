// Stand-in for the Snowplow Android tracker v2+ (not served): when a session ends.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.util.TimeMeasure

/**
 * A new session starts when no event was tracked for the foreground (or, while the app is in the
 * background, the background) timeout.
 */
class SessionConfiguration(
    val foregroundTimeout: TimeMeasure,
    val backgroundTimeout: TimeMeasure
) : Configuration
