package nl.pellatix.edition.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import nl.pellatix.edition.feature.component.utils.AppInBackgroundTimer

/**
 * Records the moment the app goes to the background.
 */
class AppLifecycleListener : DefaultLifecycleObserver {
    /**
     * Called when the whole app leaves the foreground if registered on the process lifecycle,
     * which starts the background timer.
     */
    override fun onStop(owner: LifecycleOwner) {
        AppInBackgroundTimer.saveOnStopMoment()
    }
}
