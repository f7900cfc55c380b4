/*
 * Gives tests a React Native context with no JavaScript engine. Shadows swap native map creation
 * for Java-only maps and skip the bridge's native setup; ReactJs joins a ReactApplicationContext
 * to a CatalystInstance stub whose event emitter records every event and whose queues run work at
 * once on the caller. JsObject builds prop maps the way JavaScript delivers them, and answer
 * collects what a module method settles its Promise with. Interfaces are stood in for by proxies,
 * and any method a proxy does not answer returns false, zero or null by its return type.
 */
package nl.pellatix.edition

import android.app.Activity
import android.app.Application

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import android.content.res.AssetManager

import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.JSIModule
import com.facebook.react.bridge.JSIModuleSpec
import com.facebook.react.bridge.JSIModuleType
import com.facebook.react.bridge.JavaScriptContextHolder
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeArray
import com.facebook.react.bridge.NativeArrayInterface
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.NativeModuleRegistry
import com.facebook.react.bridge.NotThreadSafeBridgeIdleDebugListener
import com.facebook.react.bridge.RuntimeExecutor
import com.facebook.react.bridge.RuntimeScheduler
import com.facebook.react.turbomodule.core.interfaces.CallInvokerHolder
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.queue.MessageQueueThread
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter

import java.lang.reflect.Proxy

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * React Native builds the maps it hands to JavaScript natively (WritableNativeMap), and its engine's
 * libraries don't load on this JVM: here they are React Native's own Java-only maps.
 * A test using them names the shadows in its @Config and instruments Arguments, ReactBridge and the native maps.
 */
@Implements(Arguments::class)
class ShadowArguments {
    companion object {
        /**
         * JvmStatic makes createMap a static method on the class, the form Robolectric needs to
         * stand in for Arguments' static one.
         */
        @JvmStatic
        @Implementation
        fun createMap(): WritableMap = JavaOnlyMap()
    }
}

/**
 * React Native's bridge library is not loaded: the native maps that a view builds itself hold nothing
 * (their native methods do nothing once Robolectric instruments them).
 */
@Implements(className = "com.facebook.react.bridge.ReactBridge")
class ShadowReactBridge {
    companion object {
        /**
         * Replaces the bridge's static setup with nothing, so its native library is never loaded.
         */
        @JvmStatic
        @Implementation
        fun staticInit() = Unit
    }
}

/** An event a view sent to JavaScript. */
data class JsEvent(val viewTag: Int, val name: String, val data: WritableMap?)

/**
 * A React context whose instance is joined to the JavaScript side of the test: what the native side
 * sends it is kept in [events]; its queues run their work at once on the calling thread.
 */
class ReactJs(app: Application) {
    /**
     * Grows in the order events are sent and is never cleared here.
     */
    val events = mutableListOf<JsEvent>()

    /**
     * Only receiveEvent is recorded, its arguments taken as view tag, event name and payload in
     * that order; other emitter calls return the proxy's defaults.
     */
    private val emitter = proxy(RCTEventEmitter::class.java) { name, args ->
        if (name == "receiveEvent") events += JsEvent(args!![0] as Int, args[1] as String, args[2] as WritableMap?)
        null
    }
    /**
     * runOnQueue runs the task at once and reports true, and isOnThread tells every caller it is
     * already on the queue, so no work waits for another thread.
     */
    private val queue = proxy(MessageQueueThread::class.java) { name, args ->
        when (name) {
            "runOnQueue" -> (args!![0] as Runnable).run().let { true }
            "isOnThread" -> true
            else -> null
        }
    }
    /**
     * Every queue getter returns the same inline queue; destroy returns null, as suits a method
     * with no result.
     */
    private val queues = proxy(ReactQueueConfiguration::class.java) { name, _ -> if (name == "destroy") null else queue }

    /**
     * The instance is attached at construction, so events and queues work from the first use of
     * context.
     */
    val context: ReactApplicationContext = ReactApplicationContext(app).apply { initializeWithInstance(Instance()) }

    /** The context React Native gives the views of a root view in [activity], which is resumed. */
    fun themed(activity: Activity): ThemedReactContext {
        // Resumes the host first, so the context has the activity as its current one before the
        // themed context is made over it.
        context.onHostResume(activity)
        return ThemedReactContext(context, activity)
    }

    /**
     * The React instance: it hands out the JavaScript modules and the queues, and runs no bundle.
     * (A class, not a proxy: a proxy would load the native array its signatures name.)
     */
    private inner class Instance : CatalystInstance {
        /**
         * Every JavaScript module asked for is the emitter proxy, whatever type is requested; the
         * cast holds only for callers asking for RCTEventEmitter.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : JavaScriptModule> getJSModule(type: Class<T>): T = emitter as T
        override fun getReactQueueConfiguration(): ReactQueueConfiguration = queues
        /**
         * No bundle is loaded or run, and hasRunJSBundle stays false.
         */
        override fun runJSBundle() = Unit
        override fun hasRunJSBundle() = false
        override fun getSourceURL(): String? = null
        override fun invokeCallback(callbackID: Int, arguments: NativeArrayInterface) = Unit
        /**
         * Calls into JavaScript are dropped; only events sent through the emitter are seen.
         */
        override fun callFunction(module: String, method: String, arguments: NativeArray) = Unit
        override fun destroy() = Unit
        override fun isDestroyed() = false
        override fun initialize() = Unit
        override fun <T : NativeModule> hasNativeModule(type: Class<T>) = false
        /**
         * There are no native modules, so every lookup gives false, null or an empty list.
         */
        override fun <T : NativeModule> getNativeModule(type: Class<T>): T? = null
        override fun getNativeModule(name: String): NativeModule? = null
        override fun getJSIModule(type: JSIModuleType): JSIModule? = null
        override fun getNativeModules(): Collection<NativeModule> = emptyList()
        override fun extendNativeModules(modules: NativeModuleRegistry) = Unit
        override fun addBridgeIdleDebugListener(listener: NotThreadSafeBridgeIdleDebugListener) = Unit
        override fun removeBridgeIdleDebugListener(listener: NotThreadSafeBridgeIdleDebugListener) = Unit
        override fun registerSegment(segmentId: Int, path: String) = Unit
        override fun setGlobalVariable(name: String, value: String) = Unit
        override fun getJavaScriptContextHolder(): JavaScriptContextHolder? = null
        override fun getRuntimeExecutor(): RuntimeExecutor? = null
        override fun getRuntimeScheduler(): RuntimeScheduler? = null
        override fun addJSIModules(modules: List<JSIModuleSpec<JSIModule>>) = Unit
        override fun getJSCallInvokerHolder(): CallInvokerHolder? = null
        override fun getNativeCallInvokerHolder(): CallInvokerHolder? = null
        override fun setTurboModuleManager(manager: JSIModule) = Unit
        override fun handleMemoryPressure(level: Int) = Unit
        override fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean) = Unit
        override fun loadScriptFromFile(fileName: String, sourceURL: String, loadSynchronously: Boolean) = Unit
        override fun loadSplitBundleFromFile(fileName: String, sourceURL: String) = Unit
        override fun setSourceURLs(deviceURL: String, remoteURL: String) = Unit
    }

    /**
     * Each call on the proxy goes to answer with the method's name and arguments; a null answer
     * becomes the default for the method's return type.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args) ?: when (method.returnType) {
                // A primitive return cannot take null, so a null answer becomes false here.
                java.lang.Boolean.TYPE -> false
                Integer.TYPE, java.lang.Long.TYPE -> 0
                else -> null
            }
        })
}

/**
 * A JavaScript object as React Native hands it to a prop setter: numbers are doubles, and
 * `toHashMap` converts the nested objects and arrays too, as the native map does.
 */
class JsObject(private vararg val entries: Pair<String, Any?>) : JavaOnlyMap() {
    /**
     * Each entry is stored once, at construction, into the map's typed storage in the order given.
     */
    init {
        for ((key, value) in entries) {
            // Every number, whole or not, is stored as a double, as JavaScript has one number
            // type: 3 is stored as 3.0.
            when (value) {
                null -> putNull(key)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Number -> putDouble(key, value.toDouble())
                is JsObject -> putMap(key, value)
                is List<*> -> putArray(key, JavaOnlyArray.from(value))
                else -> error("not a JavaScript value: $value")
            }
        }
    }

    /**
     * Built from the original entries, not from the stored map, so nested JsObjects turn into
     * plain maps and list elements are converted one by one, numbers becoming doubles.
     */
    override fun toHashMap(): HashMap<String, Any?> = hashMapOf(*entries.map { (key, value) -> key to plain(value) }.toTypedArray())

    private fun plain(value: Any?): Any? = when (value) {
        is JsObject -> value.toHashMap()
        is List<*> -> ArrayList(value.map(::plain))
        is Number -> value.toDouble()
        else -> value
    }
}

/** What the module answers JavaScript: the resolved value, or "reject" and the error. */
fun answer(call: (Promise) -> Unit): Any? {
    // Holds the last value the promise was settled with; stays null if the call settles nothing.
    var answer: Any? = null
    val promise = Proxy.newProxyInstance(Promise::class.java.classLoader, arrayOf(Promise::class.java)) { _, method, args ->
        answer = if (method.name == "resolve") args[0] else "${method.name} ${args?.firstOrNull()}"
        null
    } as Promise
    // The call is awaited only as far as it runs synchronously; a promise settled later, on
    // another thread, is not seen by the return below.
    call(promise)
    return answer
}
