/*
 * Tracks the most recent Activity and the app's foreground state for the SDK. register takes the
 * application context and attaches activity callbacks and the process-wide observer, but only when
 * that context is an Application. Other code then reads the current Activity through withActivity.
 */
package nl.garnolin.mcdpg.amalia.util.platform.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference

/**
 * Singleton for handling custom [Lifecycle] events
 * for the Amalia SDK.
 */
object AmaliaLifecycle {
    /**
     * Held weakly so a finished Activity can still be garbage-collected, and get() then returns
     * null.
     */
    var currentActivity: WeakReference<Activity> = WeakReference(null)
        private set

    /**
     * Each call adds a new set of activity callbacks.
     */
    fun register(context: Context) {
        val applicationContext = context.applicationContext
        registerActivityLifecycle(applicationContext)
        registerAppLifecycle(applicationContext)
    }

    private fun registerActivityLifecycle(appContext: Context) {
        val activityLifecycle = object : Application.ActivityLifecycleCallbacks {
            // Created, started and resumed all overwrite the reference, so it points to whichever
            // Activity most recently reached any of these states. Pause, stop and destroy leave it
            // unchanged.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStopped(activity: Activity) {}
        }

        if (appContext is Application) {
            appContext.registerActivityLifecycleCallbacks(activityLifecycle)
        }
    }

    private fun registerAppLifecycle(appContext: Context) {
        if (appContext is Application) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(AmaliaAppLifecycleObserver.getInstance())
        }
    }

    /**
     * Runs block only while the referenced Activity is still alive; otherwise nothing happens.
     */
    fun withActivity(block: (Activity) -> Unit) {
        currentActivity.get()?.let(block)
    }
}
