/*
 * Registers the Amalia engine module with React Native: each call builds one new
 * MCDPGAmaliaEngineModule, and the package adds no view managers. The host app must include this
 * package for JavaScript to reach the module.
 */
package nl.garnolin.mcdpg.amalia.rn.bridge

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class MCDPGAmaliaEnginePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules: MutableList<NativeModule> = mutableListOf()
        modules.add(
            MCDPGAmaliaEngineModule(reactContext)
        )
        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
