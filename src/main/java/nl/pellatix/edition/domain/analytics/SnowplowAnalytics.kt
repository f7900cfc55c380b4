/*
 * Analytics provider contract that can also send a received-deeplink event to Snowplow.
 */
package nl.pellatix.edition.domain.analytics

import com.snowplowanalytics.snowplow.event.DeepLinkReceived

/**
 * @see [AnalyticsProvider]
 */
interface SnowplowAnalytics : AnalyticsProvider {
    fun sendDeeplinkEvent(deepLinkReceived: DeepLinkReceived)
}
