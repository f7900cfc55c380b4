/*
 * Connects native views to React Native's JS event system. propertyCallback sends one event for a
 * view, keyed by its id. exportedProperties builds the registration map that declares those event
 * names as bubbling events.
 */
package be.pellatix.advertising.banner.base

import android.content.Context
import android.view.View
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

object PropertyEvent {

    fun propertyCallback(name: String, view: View, data: WritableMap?) {
        // Views whose context is not a ReactContext drop the event without any notice.
        if (view.context is ReactContext) {
            val event = (view.context as ReactContext).getJSModule(RCTEventEmitter::class.java)
            event.receiveEvent(view.id, name, data)
        }
    }

    /**
     * Each name maps to itself. ["onAdLoaded"] gives
     * {onAdLoaded={phasedRegistrationNames={bubbled=onAdLoaded}}}.
     */
    fun exportedProperties(events: List<String>): Map<String, Any?> {
        return exportedProperties(events.associateWith { it })
    }

    private fun exportedProperties(events: Map<String, String>): Map<String, Any?> {
        val exportedProperties = hashMapOf<String, Any?>()
        for ((key, value) in events) {
            exportedProperties[key] = hashMapOf<String, Any?>(
                "phasedRegistrationNames" to hashMapOf(
                    "bubbled" to value
                )
            )
        }
        return exportedProperties.toMutableMap()
    }
}
