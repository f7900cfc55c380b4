/*
 * Implements the MCDPGEventNames interface at runtime: create wraps this handler in a
 * java.lang.reflect.Proxy, and every call on that proxy ends up in invoke. invoke reads the
 * method's EventName annotation and the annotations on its parameters, builds a WritableMap from
 * the arguments, and sends it through RCTEventEmitter to the view whose id was passed. The
 * RCTEventEmitter module is looked up once, when the handler is built, and reused for every call.
 */
package nl.garnolin.mcdpg.video.ui.rn.proxy

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import nl.garnolin.mcdpg.amalia.model.Emittable
import nl.garnolin.mcdpg.video.ui.rn.annotation.BridgeParameter
import nl.garnolin.mcdpg.video.ui.rn.annotation.EventName
import nl.garnolin.mcdpg.video.ui.rn.annotation.ViewId
import nl.garnolin.mcdpg.video.ui.rn.ext.asRnMap

internal class MCDPGEventEmitter private constructor(private val context: ReactContext) : InvocationHandler {
    private val eventEmitter: RCTEventEmitter = context.getJSModule(RCTEventEmitter::class.java)

    /**
     * Turns a call on the [MCDPGEventNames] proxy into an RN event, using the
     * method's [EventName], its [ViewId] argument and its [BridgeParameter] arguments.
     */
    @Suppress("NestedBlockDepth")
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any {
        // Stays null for methods without an EventName, and such calls send nothing.
        var eventName: String? = null

        // Every path returns 0. The interface methods return Unit, so the proxy ignores the value.
        if (method == null ) return 0

        if (method.annotations.isNotEmpty()) {
            method.annotations.forEach {
                if (it is EventName) {
                    eventName = it.name
                    return@forEach
                }
            }
        }

        if(eventName == null) return 0

        val data: WritableMap = Arguments.createMap()
        // Stays 0 if no argument is marked ViewId, so the event then goes to view id 0.
        var viewId: Int = 0
        args?.let {
            if (method.parameterAnnotations.isNotEmpty()) {
                // parameterAnnotations is indexed like args, so index i links each parameter's
                // annotations to its value.
                for (i in 0 .. method.parameterAnnotations.size - 1 ) {
                    if (method.parameterAnnotations[i].isNotEmpty()) {
                        method.parameterAnnotations[i].forEach { annotation ->
                            if (annotation is BridgeParameter) {
                                (args[i] as? Emittable)?.run { data.putMap(annotation.name, this.toMap().asRnMap()) }
                            }
                            if (annotation is ViewId) {
                                // The cast fails at runtime if the ViewId parameter is not an Int.
                                viewId = args[i] as Int
                            }
                        }
                    }
                }
            }
        }
        // -1 is View.NO_ID, the id of a view with none set; events for such a view are dropped.
        if (viewId == -1) {
            return 0
        }
        eventEmitter.receiveEvent(viewId, eventName, data)
        return 0
    }

    internal companion object {
        fun create(
            reactContext: ReactContext
        ): MCDPGEventNames {
            // Uses the React context's class loader and hands this handler every call on the
            // returned MCDPGEventNames.
            val proxy = Proxy.newProxyInstance(
                reactContext.javaClass.classLoader,
                arrayOf<Class<*>>(MCDPGEventNames::class.java),
                MCDPGEventEmitter(reactContext)
            )
            return proxy as MCDPGEventNames
        }
    }
}
