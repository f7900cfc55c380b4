/*
 * Builds a Snowplow tracker from a TrackingConfig.Snowplow and hands a consent-gated wrapper of it
 * to a new SnowplowManager. Every event then passes a consent check before it reaches the real
 * tracker. The manager also gets the config, the consent reader and the optional page-view id
 * provider and response listener.
 */
package be.pellatix.tracking.snowplow

import android.content.Context
import be.pellatix.tracking.PageViewIdProvider
import be.pellatix.tracking.TrackingResponseListener
import be.pellatix.tracking.config.TrackingConfig
import be.pellatix.tracking.consent.ConsentReader
import be.pellatix.tracking.util.AppSetIdProvider
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.PlatformContextRetriever
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.Event

/**
 * Creates the Snowplow tracker for a config and the manager that feeds it.
 */
class SnowplowInitializer(
    private val consentReader: ConsentReader,
    private val appSetIdProvider: AppSetIdProvider
) {
    fun init(
        applicationContext: Context,
        config: TrackingConfig.Snowplow,
        pageViewIdProvider: PageViewIdProvider?,
        responseListener: TrackingResponseListener?
    ): SnowplowManager {
        // Screen views are not tracked automatically. The app set id is given as a function that
        // reads the provider each time it is called, so it is null until Play services has
        // answered.
        val tracker = Snowplow.createTracker(
            applicationContext,
            config.namespace,
            NetworkConfiguration(config.collectorUrl),
            TrackerConfiguration(config.appId)
                .screenViewAutotracking(false)
                .platformContextRetriever(PlatformContextRetriever(appSetId = { appSetIdProvider.appSetId }))
        )
        // The manager holds only the gated wrapper, never the raw tracker, so everything it tracks
        // goes through the consent check.
        return SnowplowManager(
            ConsentGatedTracker(tracker),
            config,
            consentReader,
            pageViewIdProvider,
            responseListener
        )
    }

    /**
     * Passes an event on only while the reader's consent allows Snowplow
     * ([be.pellatix.tracking.base.model.TrackingConsent.snowplowAllowed]); before any consent is
     * set, nothing is sent.
     */
    private inner class ConsentGatedTracker(
        private val tracker: TrackerController
    ) : TrackerController by tracker {
        /**
         * Consent is read again on every call, so a change applies from the next event on;
         * snowplowAllowed false returns null without tracking. All other TrackerController members
         * go straight to the wrapped tracker.
         */
        override fun track(event: Event) =
            if (consentReader.getTrackingConsent()?.snowplowAllowed == true) tracker.track(event) else null
    }
}
