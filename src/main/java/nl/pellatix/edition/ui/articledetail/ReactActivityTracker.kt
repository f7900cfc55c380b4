package nl.pellatix.edition.ui.articledetail

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Knows which activity is resumed, so that work started for a React Native screen runs only while
 * that screen is the one in front.
 */
interface ReactActivityTracker {
    fun initListeners(application: Application)

    fun ifCurrentActivityResumed(activity: Activity, block: () -> Unit)
}

class ReactActivityTrackerImpl : ReactActivityTracker, Application.ActivityLifecycleCallbacks {
    private var resumedActivity: Activity? = null

    override fun initListeners(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun ifCurrentActivityResumed(activity: Activity, block: () -> Unit) {
        if (resumedActivity === activity) block()
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivity === activity) resumedActivity = null
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
