// Stand-in for the Snowplow Android tracker v2+ (not served): supplies properties of the
// mobile_context entity that the tracker does not read itself.
package com.snowplowanalytics.snowplow.configuration

/** [appSetId] is read for every event; null leaves the property out. */
class PlatformContextRetriever(val appSetId: (() -> String?)? = null)
