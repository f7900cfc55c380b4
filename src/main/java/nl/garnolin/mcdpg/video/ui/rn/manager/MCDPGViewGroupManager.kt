/*
 * Base for React Native view group managers that keeps the app context, so subclasses can pass any
 * message to its showToast extension.
 */
package nl.garnolin.mcdpg.video.ui.rn.manager

import android.view.ViewGroup
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewGroupManager
import nl.garnolin.mcdpg.video.ui.rn.ext.showToast

abstract class MCDPGViewGroupManager<T : ViewGroup>(context: ReactApplicationContext) : ViewGroupManager<T>() {
    var context: ReactApplicationContext = context

    fun toast(msg: Any?) {
        context.showToast(msg)
    }
}
