package be.pellatix.advertising.rnuserprofile

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * Creates WritableMap instances through Arguments.createMap().
 * It is passed to RNUserProfile as a dependency so unit tests can replace the map creation.
 */
object NativeMapFactory {
    /**
     * Each bridge method calls this once, so every promise resolves with its own map.
     */
    fun create(): WritableMap {
        return Arguments.createMap()
    }
}
