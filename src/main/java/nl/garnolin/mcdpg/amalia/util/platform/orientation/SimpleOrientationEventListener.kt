/*
 * Wraps the platform OrientationEventListener and forwards its degree readings to a single
 * replaceable callback, but only while the system auto-rotate setting is on. enable and disable
 * switch the platform sensor listener on and off. The setting is read again on every reading, so
 * toggling it takes effect without registering again.
 */
package nl.garnolin.mcdpg.amalia.util.platform.orientation

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.annotation.VisibleForTesting
import java.lang.ref.WeakReference

internal class SimpleOrientationEventListener(activity: Activity) {

    private val contextReference: WeakReference<Context> = WeakReference(activity)

    private var onOrientationChangedListener: ((orientation: Int) -> Unit)? = null

    private val orientationListener: OrientationEventListener =
        object : OrientationEventListener(activity) {

            override fun onOrientationChanged(orientation: Int) {
                // The activity is held here through a weak reference; once it has been collected,
                // readings are dropped.
                val context = contextReference.get() ?: return

                if (isAutoRotationEnabled(context = context)) {
                    onOrientationChangedListener?.invoke(orientation)
                }
            }
        }

    fun enable() {
        orientationListener.enable()
    }

    fun disable() {
        orientationListener.disable()
    }

    fun setOnOrientationChangedListener(listener: ((orientation: Int) -> Unit)?) {
        onOrientationChangedListener = listener
    }

    @VisibleForTesting
    internal fun isAutoRotationEnabled(context: Context): Boolean {
        // A missing setting counts as 0, so auto-rotate is then treated as off.
        return Settings.System.getInt(
            context.contentResolver,
            Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1
    }
}
