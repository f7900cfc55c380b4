/*
 * Converts a Kotlin map into a React Native WritableMap, entry by entry, recursing into nested
 * HashMaps.
 */
package nl.garnolin.mcdpg.video.ui.rn.ext

import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap

fun Map<String, Any?>.asRnMap(): WritableMap {
    val map = WritableNativeMap()

    this.keys.forEach { key ->
        val value = this[key]
        // A value whose type matches no branch below adds no entry at all.
        when (value) {
            null -> map.putNull(key)
            is String -> map.putString(key, value)
            is Int -> map.putInt(key, value)
            is Long -> map.putDouble(key, value.toDouble())
            is Float -> {
                // A NaN or infinite float is dropped, not written as null.
                if (!value.isInfinite() && !value.isNaN()) {
                    map.putDouble(key, value.toDouble())
                }
            }
            is Boolean -> map.putBoolean(key, value)
            is HashMap<*, *> -> map.putMap(key, (value as HashMap<String, Any?>).asRnMap())
        }
    }

    return map
}
