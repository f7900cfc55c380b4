package be.pellatix.tracking

import androidx.annotation.Keep
import be.pellatix.tracking.base.model.TrackingEvent
import be.pellatix.tracking.builder.Builder
import be.pellatix.tracking.builder.EventsParameterBuilder
import be.pellatix.tracking.builder.TrackingEventBuilder
import be.pellatix.tracking.config.InitConfigHandler
import com.google.android.gms.tagmanager.CustomTagProvider

/**
 * The CustomTagProvider implementation, this class is responsible for receiving the trackingEvent from GTM
 * and tracking it on our tracking pipeline.
 *
 * @param trackingEventBuilder The event builder
 * @param eventsParameterBuilder The event parameter builder
 * @param sdk The entry point to our tracking SDK
 */
@Keep
open class TrackingEventsTransmitter
    /**
     * The SDK default is resolved once per instance, so tracking setup must be initialised before
     * Tag Manager creates this provider.
     */
    @JvmOverloads constructor(
        private val sdk: TrackingSDK? = InitConfigHandler.INSTANCE?.trackingSDK,
        trackingEventBuilder: Builder<in Map<String, String>, out TrackingEvent> = TrackingEventBuilder,
        eventsParameterBuilder: Builder<in Map<String, Any>, out Map<String, String>> = EventsParameterBuilder
    ) : CustomTagProvider {

    // The casts are unchecked, so a builder whose declared input or output types differ from these
    // will fail only when build is first called.
    @Suppress("UNCHECKED_CAST")
    private val trackingEventBuilder: Builder<Map<String, String>, TrackingEvent> = trackingEventBuilder
            as Builder<Map<String, String>, TrackingEvent>
    @Suppress("UNCHECKED_CAST")
    private val eventsParameterBuilder: Builder<Map<String, Any>, Map<String, String>> = eventsParameterBuilder
            as Builder<Map<String, Any>, Map<String, String>>

    // Without an SDK the event is dropped silently; the parameters are not built at all.
    override fun execute(parameters: Map<String, Any>) {
        sdk?.apply {
            // Parameters must be converted to a string map first, because the event builder
            // accepts only string values.
            val preparedEventParameters = eventsParameterBuilder.build(parameters)
            track(trackingEventBuilder.build(preparedEventParameters))
        }
    }

}
