// Stand-in for the Snowplow Android tracker v2+ (not served): common type of the tracker's settings.
package com.snowplowanalytics.snowplow.configuration

interface Configuration
