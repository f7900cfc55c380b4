/*
 * Turns an RNEvent into a ReactMessage that keeps the event's name. A failure's arguments hold the
 * error's code and its toString() text. An event's arguments hold the response's code and
 * toString() text, plus width and height for AdChangedSize or url for UnhandledAdClick.
 */
package be.pellatix.advertising.banner.base.communication

import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.model.RNEvent
import com.facebook.react.bridge.Arguments

class ReactMessageTransformer {

    fun transformRNEventToReactMessage(event: RNEvent): ReactMessage {
        return when (event) {
            is RNEvent.Failure -> ReactMessage(
                eventName = event.eventName,
                arguments = Arguments.createMap().apply {
                    putInt("code", event.errorMessage.code)
                    // The message is the error object's string form, not a separate text field.
                    putString("message", event.errorMessage.toString())
                }
            )
            is RNEvent.Event -> {
                ReactMessage(
                    eventName = event.eventName,
                    arguments = Arguments.createMap().apply {
                        with (event.event) {
                            putInt("code", code)
                            putString("message", toString())
                            // Any other event type carries only code and message.
                            when (this) {
                                is AdResponse.Event.AdChangedSize -> {
                                    // These are dp values. When the event came through
                                    // ReactAdContainerAdResponseListener, they already include the
                                    // container's padding and title.
                                    putInt("width", widthDp)
                                    putInt("height", heightDp)
                                }
                                is AdResponse.Event.UnhandledAdClick -> {
                                    putString("url", url)
                                }
                                else -> {}
                            }
                        }
                    }
                )
            }
        }
    }
}
