/*
 * Registers the tracking property module with React Native. Each call to createNativeModules
 * builds one new module for the given context, and the package adds no views.
 */
package com.pellatix.trackerproperties

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class MCDPGAdTagPropertiesPackage : ReactPackage {

    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): List<NativeModule> {
        return mutableListOf<NativeModule>(MCDPGAdTagPropertiesModule(reactContext))
    }

    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): List<ViewManager<*, *>> = emptyList()
}
