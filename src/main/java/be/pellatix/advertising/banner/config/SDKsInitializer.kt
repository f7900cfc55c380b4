/*
 * Holds the outcome of one start-up run in areTechnologiesInitialized: null while it is pending,
 * then true or false. init runs the start-up under a timeout, stores the result on the main
 * dispatcher and passes it to SDKsInitializerInitNotifier for the queued listeners.
 * addTechnologyIsInitialisedListener either answers at once from the stored result or queues the
 * listener and removes it when its owner is destroyed.
 */
package be.pellatix.advertising.banner.config

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import be.pellatix.advertising.banner.base.coroutine.Dispatchers
import be.pellatix.advertising.banner.xandr.XandrSDKPreInitialisation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.suspendCoroutine

/**
 * Starts the ad SDKs that need starting before their first ad (Xandr), and tells the waiting ad
 * loads whether that worked.
 */
class SDKsInitializer(
    private val dispatchers: Dispatchers = Dispatchers,
) {
    /**
     * Loads waiting for the outcome; each is called once and then dropped.
     */
    internal val listeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * Set only by init. Once it is non-null, new listeners are answered synchronously and never
     * queued.
     */
    private var areTechnologiesInitialized: Boolean? = null

    /**
     * Calls [listener] with the outcome, at once when it is known, else when initialisation ends;
     * a listener whose owner is destroyed before then is never called.
     */
    fun addTechnologyIsInitialisedListener(listener: (Boolean) -> Unit, lifecycleOwner: LifecycleOwner) {
        areTechnologiesInitialized?.let {
            listener(it)
            return
        }
        listeners += listener
        // The observer removes itself as well, so no observer stays on the destroyed owner's
        // lifecycle.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeners.remove(listener)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Initialises within the config's technology timeout (a timeout counts as a failure), then
     * notifies the listeners on the main thread.
     */
    internal suspend fun init(context: Application, initConfig: InitConfig, scope: CoroutineScope) {
        // Example: a timeout of 3000 in the config waits 3000 ms; with none, the wait is 5000 ms.
        val timeout = initConfig.technologyInitTimeout?.toLong() ?: DEFAULT_TIMEOUT_MS
        // A config with no section for the SDK counts as success through the inner ?: true.
        // Running out of time makes withTimeoutOrNull return null, which the outer ?: false turns
        // into failure.
        val initialised = withTimeoutOrNull(timeout) {
            initConfig.xandr?.let { xandr ->
                suspendCoroutine { continuation ->
                    XandrSDKPreInitialisation(xandr.memberId, context, XandrInitCallback(continuation))
                }
            } ?: true
        } ?: false
        withContext(dispatchers.main) {
            // Stored before notifying, so a listener added from inside a notification gets the
            // result at once instead of being queued.
            areTechnologiesInitialized = initialised
            SDKsInitializerInitNotifier(this@SDKsInitializer, initialised).notifyListeners()
        }
    }

    private companion object {
        const val DEFAULT_TIMEOUT_MS = 5000L
    }
}
