/*
 * Registers TrackingModule with React Native: each createNativeModules call builds a new module
 * sharing this package's dispatcher.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher

class TrackingPackage(private val analyticsDispatcher: AnalyticsDispatcher) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext) = ArrayList<NativeModule>(listOf(TrackingModule(analyticsDispatcher)))
    /**
     * Empty list: this package contributes no native view components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext) = ArrayList<ViewManager<*, *>>()
}
