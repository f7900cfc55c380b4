/*
 * Registers the "Ad" React Native view. It creates Ad views with the shared Config.adManager,
 * forwards the "properties" prop as a normalised map to Ad.load, and destroys the view when React
 * drops it. Normalisation turns near-whole doubles from the JS bridge into Ints, recursing into
 * maps and lists.
 */
package be.pellatix.advertising.banner.view

import be.pellatix.advertising.banner.Config
import be.pellatix.advertising.banner.base.PropertyEvent
import be.pellatix.advertising.banner.base.log
import be.pellatix.advertising.banner.base.model.RNEvent

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

import kotlin.math.abs
import kotlin.math.floor

class AdViewManager : SimpleViewManager<Ad>() {

    override fun createViewInstance(reactContext: ThemedReactContext): Ad {
        log("Creating banner view")
        return Ad(reactContext, Config.adManager)
    }

    override fun onDropViewInstance(view: Ad) {
        log("onDrop Ad Instance")
        view.destroy()
    }

    @ReactProp(name = "properties")
    fun setProperties(view: Ad, properties: ReadableMap?) {
        // A null prop is ignored, so no load happens and the view keeps its current state.
        if (properties == null) return
        log("Setting banner properties $properties")
        view.load(properties.normalizeMap())
    }

    private fun ReadableMap.normalizeMap() = HashMap<String, Any>(
        (toHashMap().normalize() as Map<String, Any>)
    )

    private fun Any?.normalize(): Any? {
        return when (this) {
            is Double -> {
                // Doubles within 0.0001 above a whole number become Int. For example, 3.00005
                // gives floor 3 and a difference of 0.00005, so it becomes 3. By contrast, 2.99995
                // gives floor 2 and a difference of 0.99995, so it stays a Double, as does 2.5.
                if (abs(floor(this) - this) < 0.0001) this.toInt()
                else this
            }
            is Map<*, *> -> mapValues { (_, value) -> value.normalize() }
            is Iterable<*> -> map { it.normalize() }
            else -> this
        }
    }

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any?> =
        PropertyEvent.exportedProperties(RNEvent.Events.getPossibleEvents())

    override fun getName(): String = "Ad"
}
