package be.pellatix.tracking

import android.content.Context
import be.pellatix.tracking.base.model.TrackingEvent
import be.pellatix.tracking.config.TrackingConfig
import be.pellatix.tracking.consent.ConsentReader
import be.pellatix.tracking.snowplow.SnowplowInitializer
import be.pellatix.tracking.snowplow.SnowplowManager
import be.pellatix.tracking.snowplow.model.SnowplowEvent
import be.pellatix.tracking.util.AppSetIdProvider

class TrackingSDK internal constructor(
    applicationContext: Context,
    trackingConfigs: List<TrackingConfig>,
    pageViewIdProvider: PageViewIdProvider?,
    responseListener: TrackingResponseListener?,
    private val appSetIdProvider: AppSetIdProvider,
    private val consentReader: ConsentReader,
    snowPlowInitializer: SnowplowInitializer = SnowplowInitializer(consentReader, appSetIdProvider),
    private val snowplowEventCreator: SnowplowEvent.Creator = SnowplowEvent.Creator
) {
    /**
     * Stays null when no Snowplow config is given, which turns track into a no-op and makes
     * buildContext return null.
     */
    private var snowplow: SnowplowManager?
    private val snowplowConfig: TrackingConfig.Snowplow?

    init {
        // Only the first Snowplow config is used; further Snowplow configs and any other config
        // types are ignored.
        val config = trackingConfigs.filterIsInstance<TrackingConfig.Snowplow>().firstOrNull()
        snowplow = config?.let {
            snowPlowInitializer.init(
                applicationContext,
                it,
                pageViewIdProvider,
                responseListener
            )
        }
        // Assigned after init so the config is kept even if the initializer returns null; track
        // then still creates the event but has nowhere to send it.
        snowplowConfig = config
    }

    /**
     * Accepts a trackingEvent and submits it to all possible pipelines.
     *
     * @param event: pure model that must be transformed to a non lib specific format
     */
    fun track(event: TrackingEvent) {
        // The event is converted only when a Snowplow config exists, so with none the creator is
        // never called.
        snowplowConfig?.let {
            val snowplowEvent = snowplowEventCreator.create(event, it)
            snowplow?.track(snowplowEvent)
        }
    }

    /**
     * Returns a serialised version of all contexts. The structure of the [parameters]
     * object is defined in [SnowplowContext].
     *
     * @param parameters: any map built up like the [SnowplowContext] object
     */
    fun buildContext(parameters: Map<String, Any>) =
        snowplow?.buildContext(parameters)

    /**
     * Through the factory, the Snowplow initializer and event creator always take their defaults;
     * only the internal constructor can replace them.
     */
    companion object Factory {
        /**
         * Create an instance of the TrackingSDK.
         * @param applicationContext: the context is current required to configure Snowplow
         * @param trackingConfigs: TrackingConfig items, currently only the SnowPlow one is supported
         * @param pageViewIdProvider: the pageViewIdProvider
         * @param responseListener: the responseListener
         */
        fun create(
            applicationContext: Context,
            trackingConfigs: List<TrackingConfig>,
            pageViewIdProvider: PageViewIdProvider?,
            responseListener: TrackingResponseListener?,
            appSetIdProvider: AppSetIdProvider,
            consentReader: ConsentReader
        ): TrackingSDK = TrackingSDK(
            applicationContext,
            trackingConfigs,
            pageViewIdProvider,
            responseListener,
            appSetIdProvider,
            consentReader
        )
    }
}
