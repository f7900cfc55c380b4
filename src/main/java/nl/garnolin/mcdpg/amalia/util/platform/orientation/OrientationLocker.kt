/*
 * Locks an activity to sensor-driven portrait or landscape and reports when the device is
 * physically turned into the opposite family of orientations. The constructor sets the requested
 * orientation and routes degree readings from the wrapped listener into onOrientationChanged. That
 * method maps each reading to a state, may fire the callback, then records the state. Resume and
 * pause switch the listener on and off.
 */
package nl.garnolin.mcdpg.amalia.util.platform.orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.abs

internal class OrientationLocker(
    activity: Activity,
    private val orientationEventListener: SimpleOrientationEventListener,
    private val lockOrientation: LockOrientation,
    private val onUnlockOrientationChange: (() -> Unit)?
) : DefaultLifecycleObserver {

    /**
     * Last recognised device position. It starts as Unknown and is not reset by stopObserving, so
     * it carries over across pause and resume.
     */
    private var currentRotationState: OrientationState = OrientationState.Unknown

    // region init

    init {
        activity.requestedOrientation = lockOrientation.toAndroidOsDomain()

        orientationEventListener.setOnOrientationChangedListener(::onOrientationChanged)
    }

    // endregion

    // region eventListener

    @SuppressWarnings("MagicNumber")
    @VisibleForTesting
    internal fun onOrientationChanged(orientationDegrees: Int) {
        // OrientationEventListener reports ORIENTATION_UNKNOWN when the device is close to flat;
        // such readings leave the state untouched.
        if (orientationDegrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return
        }

        val orientationState = orientationDegrees.toState()

        // Notifying must come before recording, because isAllowedToRotate compares against the
        // previous state; if the state were recorded first the two would be equal and the callback
        // would never fire. For example, when locked to Portrait, a reading of 5 records Portrait;
        // then 92 maps to Landscape, differs, fires the callback and records Landscape; a
        // following 95 matches and stays silent.
        notifyUnlockOrientationChange(newState = orientationState)

        recordStateIfKnown(newState = orientationState)
    }

    private fun recordStateIfKnown(newState: OrientationState) {
        // Readings that fall between bands, such as 45, map to Unknown and keep the last known
        // state.
        if (newState != currentRotationState && newState != OrientationState.Unknown) {
            currentRotationState = newState
        }
    }

    private fun notifyUnlockOrientationChange(newState: OrientationState) {
        when (lockOrientation) {
            LockOrientation.Landscape -> when (newState) {
                OrientationState.Portrait,
                OrientationState.PortraitReverse -> {
                    newState.onOrientationChange()
                }
                else -> Unit
            }

            LockOrientation.Portrait -> when (newState) {
                OrientationState.Landscape,
                OrientationState.LandscapeReverse -> {
                    newState.onOrientationChange()
                }
                else -> Unit
            }
        }
    }

    @SuppressWarnings("MagicNumber")
    private fun Int.toState(): OrientationState {
        return when {
            // Each band spans 29 degrees. Portrait covers 0–14 and 346–359, Landscape 76–104,
            // PortraitReverse 166–194 and LandscapeReverse 256–284.
            abs(this - 0) < 15 || abs(this - 360) < 15 -> OrientationState.Portrait
            abs(this - 90) < 15 -> OrientationState.Landscape
            abs(this - 180) < 15 -> OrientationState.PortraitReverse
            abs(this - 270) < 15 -> OrientationState.LandscapeReverse
            else -> OrientationState.Unknown
        }
    }

    private fun OrientationState.onOrientationChange() {
        if (isAllowedToRotate(newState = this)) {
            onUnlockOrientationChange?.invoke()
        }
    }

    private fun isAllowedToRotate(newState: OrientationState): Boolean {
        // This needs a known previous state, so the first band reading after start is only
        // recorded. For example, when locked to Portrait, a first reading of 88 records Landscape
        // without a callback.
        return newState != currentRotationState && currentRotationState != OrientationState.Unknown
    }

    // endregion

    // region observing

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        startObserving()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopObserving()

        super.onPause(owner)
    }

    fun startObserving() {
        // With no callback the sensor listener is never enabled, though stopObserving still
        // disables it.
        if (onUnlockOrientationChange == null) return

        orientationEventListener.enable()
    }

    fun stopObserving() {
        orientationEventListener.disable()
    }

    // endregion

    // region helpers

    private fun LockOrientation.toAndroidOsDomain() = when (this) {
        // The SENSOR variants still let the system flip between the two rotations of the chosen
        // family.
        LockOrientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        LockOrientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    // endregion

    // region enums

    private enum class OrientationState {
        Landscape,
        LandscapeReverse,
        Portrait,
        PortraitReverse,
        Unknown
    }

    enum class LockOrientation {
        Landscape,
        Portrait
    }

    // endregion

    class Factory {
        fun create(
            activity: Activity,
            lockOrientation: LockOrientation,
            onUnlockOrientationChange: (() -> Unit)? = null
        ): OrientationLocker {
            // Each locker gets its own listener, bound to the same activity.
            return OrientationLocker(
                activity = activity,
                orientationEventListener = SimpleOrientationEventListener(activity),
                lockOrientation = lockOrientation,
                onUnlockOrientationChange = onUnlockOrientationChange
            )
        }
    }

    companion object
}
