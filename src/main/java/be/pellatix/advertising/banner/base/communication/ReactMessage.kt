/*
 * Pairs a React Native event name with the argument map sent along with it.
 */
package be.pellatix.advertising.banner.base.communication

import com.facebook.react.bridge.WritableMap

data class ReactMessage(
    val eventName: String,
    val arguments: WritableMap
)
