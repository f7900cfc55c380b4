/*
 * Exposes one React Native method that turns a named tracking event and its optional data map into
 * a string-valued map and hands both, with the injected dispatcher, to newPlainEvent.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import androidx.annotation.Keep
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import unnamed.newPlainEvent

class TrackingModule(private val analyticsDispatcher: AnalyticsDispatcher) : ReactContextBaseJavaModule() {

    @ReactMethod
    @Keep
    fun trackEvent(eventName: String, trackingData: ReadableMap?) {
        // Every value is stringified and nulls become empty strings, so {live: true, tag: null}
        // yields {live: "true", tag: ""}; a null map yields an empty map, and the event is still
        // sent.
        val trackingDataMap = trackingData
            ?.toHashMap()
            ?.mapValues { (_, v) -> v?.toString() ?: "" }
            .orEmpty()
        newPlainEvent(analyticsDispatcher, eventName, trackingDataMap)
    }

    override fun getName() = "TrackingModule"
}
