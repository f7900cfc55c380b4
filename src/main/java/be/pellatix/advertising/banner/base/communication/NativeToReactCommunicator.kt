/*
 * Sends a message to the React Native side by handing its event name and argument map, together
 * with the target view, to PropertyEvent.propertyCallback.
 */
package be.pellatix.advertising.banner.base.communication

import android.view.View
import be.pellatix.advertising.banner.base.PropertyEvent

class NativeToReactCommunicator {

    fun postToRN(view: View, message: ReactMessage) {
        PropertyEvent.propertyCallback(
            name = message.eventName,
            view = view,
            data = message.arguments
        )
    }
}
