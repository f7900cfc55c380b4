/*
 * Registers this library's bridge pieces with React Native: one native module and three view
 * managers, each built with the application context.
 */
package nl.garnolin.mcdpg.video.ui.rn.bridge

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import nl.garnolin.mcdpg.video.ui.rn.manager.MCDPGAdViewManager
import nl.garnolin.mcdpg.video.ui.rn.manager.MCDPGPreviewViewManager
import nl.garnolin.mcdpg.video.ui.rn.manager.MCDPGVideoViewManager

internal class MCDPGAmaliaVideoUIPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules = ArrayList<NativeModule>()
        // Only MCDPGAmaliaVideoUIModule is exposed as a native module.
        modules.add(MCDPGAmaliaVideoUIModule(reactContext))

        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // Each call builds new manager instances.
        return listOf(
            MCDPGVideoViewManager(reactContext),
            MCDPGPreviewViewManager(reactContext),
            MCDPGAdViewManager(reactContext)
        )
    }
}
