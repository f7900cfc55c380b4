/*
 * Declares the events a player view sends to JavaScript. On each method, EventName gives the event
 * name, ViewId marks the target view argument and BridgeParameter gives the key under which the
 * payload is put. MCDPGEventEmitter implements it by proxy, and create lists the same names for
 * registration.
 */
package nl.garnolin.mcdpg.video.ui.rn.proxy

import com.facebook.react.common.MapBuilder
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.video.ui.rn.annotation.BridgeParameter
import nl.garnolin.mcdpg.video.ui.rn.annotation.EventName
import nl.garnolin.mcdpg.video.ui.rn.annotation.ViewId

interface MCDPGEventNames {

    @EventName("onProgress")
    fun onProgress(@ViewId viewId: Int, @BridgeParameter("data") state: Progress)

    @EventName("onStateChanged")
    fun onStateChanged(@ViewId viewId: Int, @BridgeParameter("data") state: ContentState)

    @EventName("onControlClicked")
    fun onControlClicked(@ViewId viewId: Int, @BridgeParameter("data") control: Control)

    companion object {
        // Always returns a map, despite the nullable type. Methods without EventName are skipped.
        fun create(): Map<String, Any>? {
            val builder: MapBuilder.Builder<String, Any> = MapBuilder.builder()
            for (method in MCDPGEventNames::class.java.methods) {
                val eventName = method.getAnnotation(EventName::class.java)
                if (eventName != null) {
                    // Maps each name to a registrationName of the same value, for example
                    // onProgress to {registrationName: onProgress}, the shape React Native uses
                    // for direct event constants.
                    builder.put(eventName.name, MapBuilder.of("registrationName", eventName.name))
                }
            }
            return builder.build()
        }
    }
}
