package nl.garnolin.mcdpg.amalia.util.platform.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Custom [DefaultLifecycleObserver] for monitoring
 * Amalia related [Lifecycle] events.
 */
internal class AmaliaAppLifecycleObserver private constructor() : DefaultLifecycleObserver {
    /**
     * Starts as false, so the app counts as in the background until the first onStart arrives.
     */
    private val mutableOnForegroundState = MutableStateFlow(false)
    val onForegroundState: StateFlow<Boolean> = mutableOnForegroundState.asStateFlow()

    /**
     * Registered with the process lifecycle, so onStart and onStop reflect the whole app entering
     * or leaving the foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        mutableOnForegroundState.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        mutableOnForegroundState.value = false
    }

    companion object {
        @Volatile
        private var INSTANCE: AmaliaAppLifecycleObserver? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two threads from both creating one.
         */
        fun getInstance(): AmaliaAppLifecycleObserver {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AmaliaAppLifecycleObserver().also { INSTANCE = it }
            }
        }
    }
}
