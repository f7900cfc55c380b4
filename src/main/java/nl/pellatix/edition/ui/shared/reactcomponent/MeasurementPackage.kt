/*
 * Registers MeasurementModule with React Native and adds no views.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class MeasurementPackage : ReactPackage {
    /**
     * Makes a fresh MeasurementModule each time React Native asks this package for its modules.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(MeasurementModule())
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
