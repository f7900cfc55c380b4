/*
 * Registers the Snowplow tracking module with React Native. Each createNativeModules call builds a
 * single module, and the package supplies an empty view manager list typed to View and
 * ReactShadowNode.
 */
package com.pellatix.trackerproperties

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class MCDPGSnowplowTrackerPackage : ReactPackage {

    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): List<NativeModule> {
        return mutableListOf<NativeModule>(MCDPGSnowplowTrackerModule(reactContext))
    }

    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): List<ViewManager<View, ReactShadowNode<*>>> = emptyList()
}
