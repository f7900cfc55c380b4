/*
 * Exposes a shared tracking-property store to JavaScript through React Native. The package gives
 * React one native module, and each React method of that module forwards to the
 * MCDPGTrackerProperties object. Properties live either under a tracking key or for the whole
 * session. Strings, booleans and maps each get their own method because a bridge method has fixed
 * parameter types. Only getProperties sends anything back, as a string through a promise.
 */
package com.pellatix.trackerproperties

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ViewManager

/**
 * Registers MCDPGTrackerPropertiesModule with React Native. It adds no views.
 */
class MCDPGTrackerPropertiesPackage : ReactPackage {
    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): List<NativeModule> = mutableListOf<NativeModule>(MCDPGTrackerPropertiesModule(reactContext))

    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): List<ViewManager<*, *>> = emptyList()
}

/**
 * React Native bridge over the MCDPGTrackerProperties object that the media players read their
 * tracking values from.
 */
class MCDPGTrackerPropertiesModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript finds the module under this name in NativeModules, so renaming it breaks every
     * caller.
     */
    override fun getName(): String = "RNMCDPGTrackerProperties"

    @ReactMethod
    fun cleanup(trackingKey: String) = MCDPGTrackerProperties.cleanup(trackingKey)

    /**
     * Calls the no-argument cleanup overload, unlike cleanup above, which passes a tracking key.
     */
    @ReactMethod
    fun cleanupSession() = MCDPGTrackerProperties.cleanup()

    @ReactMethod
    fun setEventLabel(trackingKey: String, label: String) = MCDPGTrackerProperties.setEventLabel(trackingKey, label)

    @ReactMethod
    fun addSessionStringProperty(key: String, value: String) = MCDPGTrackerProperties.addSessionProperty(key, value)

    @ReactMethod
    fun addSessionBooleanProperty(key: String, value: Boolean) = MCDPGTrackerProperties.addSessionProperty(key, value)

    /**
     * toHashMap turns the JavaScript object into plain Java maps, lists and values, so the store
     * receives no bridge types.
     */
    @ReactMethod
    fun addSessionObjectProperty(key: String, value: ReadableMap) =
        MCDPGTrackerProperties.addSessionProperty(key, value.toHashMap())

    @ReactMethod
    fun addStringProperty(trackingKey: String, key: String, value: String) =
        MCDPGTrackerProperties.addProperty(trackingKey, key, value)

    @ReactMethod
    fun addBooleanProperty(trackingKey: String, key: String, value: Boolean) =
        MCDPGTrackerProperties.addProperty(trackingKey, key, value)

    @ReactMethod
    fun addObjectProperty(trackingKey: String, key: String, value: ReadableMap) =
        MCDPGTrackerProperties.addProperty(trackingKey, key, value.toHashMap())

    /**
     * The properties are resolved as their toString text, not as a structured map, so JavaScript
     * receives a single string.
     */
    @ReactMethod
    fun getProperties(trackingKey: String, promise: Promise) =
        promise.resolve(MCDPGTrackerProperties.getProperties(trackingKey).toString())
}
