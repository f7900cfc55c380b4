/*
 * Exposes the in-memory tracking property store to React Native JavaScript. Each typed add method
 * only sets how the bridge converts the JavaScript value before it is stored. Session methods
 * write to the shared map, and the others write to one player's map. The two getters resolve a
 * promise with text.
 */
package com.pellatix.trackerproperties

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class MCDPGAdTagPropertiesModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * getName returns this value, so it is the name JavaScript uses to find the module.
     */
    val MODULE_NAME = "RNMCDPGAdTagProperties"

    override fun getName(): String {
        return MODULE_NAME
    }

    @ReactMethod
    fun cleanup(playerKey: String) {
       MCDPGAdTagProperties.cleanup(playerKey)
    }
    /**
     * Clears every player map as well as the session map, not only the session values.
     */
    @ReactMethod
    fun cleanupSession() {
        MCDPGAdTagProperties.cleanup()
    }

    @ReactMethod
    fun addSessionStringProperty(key: String, value: String) {
        MCDPGAdTagProperties.addSessionProperty(key, value)
    }
    @ReactMethod
    fun addSessionIntProperty(key: String, value: Int) {
        MCDPGAdTagProperties.addSessionProperty(key, value)
    }
    @ReactMethod
    fun addSessionFloatProperty(key: String, value: Float) {
        MCDPGAdTagProperties.addSessionProperty(key, value)
    }
    @ReactMethod
    fun addSessionBooleanProperty(key: String, value: Boolean) {
        MCDPGAdTagProperties.addSessionProperty(key, value)
    }
    @ReactMethod
    fun addSessionObjectProperty(key: String, value: ReadableMap) {
        // The nested object is stored as one HashMap value under the given key, not merged into
        // the session map.
        val properties = value.toHashMap()
        MCDPGAdTagProperties.addSessionProperty(key, properties)
    }
    @ReactMethod
    fun addStringProperty(playerKey: String, key: String, value: String) {
        MCDPGAdTagProperties.addProperty(playerKey, key, value)
    }
    @ReactMethod
    fun addIntProperty(playerKey: String, key: String, value: Int) {
        MCDPGAdTagProperties.addProperty(playerKey, key, value)
    }
    @ReactMethod
    fun addFloatProperty(playerKey: String, key: String, value: Float) {
        MCDPGAdTagProperties.addProperty(playerKey, key, value)
    }
    @ReactMethod
    fun addBooleanProperty(playerKey: String, key: String, value: Boolean) {
        MCDPGAdTagProperties.addProperty(playerKey, key, value)
    }
    @ReactMethod
    fun addObjectProperty(playerKey: String, key: String, value: ReadableMap) {
        val properties = value.toHashMap()
        MCDPGAdTagProperties.addProperty(playerKey, key, properties)
    }

    @ReactMethod
    fun getProperties(playerKey: String, promise: Promise) {
        // Resolves with HashMap.toString() text such as {a=1, b=x}, not JSON. This read also calls
        // putAllIfNotExist with the session map on the stored player map, through getProperties.
        val result = MCDPGAdTagProperties.getProperties(playerKey).toString()
        promise.resolve(result)
    }

    @ReactMethod
    fun getSessionProperties(promise: Promise) {
        // Resolves with the same {key=value} text form as getProperties, built from the session
        // map alone.
        val result = MCDPGAdTagProperties.getSessionProperties().toString()
        promise.resolve(result)
    }
}
