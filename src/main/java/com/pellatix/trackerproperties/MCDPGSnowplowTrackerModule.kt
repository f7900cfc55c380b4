/*
 * Passes JavaScript track calls to the Snowplow handler after turning the incoming map into an
 * Android Bundle.
 */
package com.pellatix.trackerproperties

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class MCDPGSnowplowTrackerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun track(map: ReadableMap) {
        // A null map converts to a null Bundle, and the event is then dropped without any error.
        val bundle = Arguments.toBundle(map) ?: return
        MCDPGSnowplowTrackerHandler.track(bundle)
    }

    override fun getName(): String {
        return "RNMCDPGSnowplowTrackerModule"
    }
}
