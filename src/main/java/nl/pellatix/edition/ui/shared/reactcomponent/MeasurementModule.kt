/*
 * Bridges JavaScript to the traces of MeasurementSingleton under the module name Measurement.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import androidx.annotation.Keep
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * Lets JavaScript time its own work with the performance traces of [MeasurementSingleton].
 */
class MeasurementModule : ReactContextBaseJavaModule() {

    /** Resolves the id that [endTrace] takes. */
    @ReactMethod
    @Keep
    fun startTrace(name: String, promise: Promise) {
        // The id comes from MeasurementSingleton and must go back unchanged to endTrace to close
        // this trace.
        promise.resolve(MeasurementSingleton.startTrace(name))
    }

    @ReactMethod
    @Keep
    fun endTrace(id: Int) {
        // Takes no promise, so JavaScript gets no answer when the trace ends.
        MeasurementSingleton.endTrace(id)
    }

    override fun getName() = "Measurement"
}
