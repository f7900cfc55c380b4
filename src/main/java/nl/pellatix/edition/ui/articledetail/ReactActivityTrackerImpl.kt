/*
 * Follows the one resumed activity through application lifecycle callbacks and runs a block only
 * when the given activity is that one. Until initListeners registers it, no activity counts as
 * resumed and every block is dropped.
 */
package nl.pellatix.edition.ui.articledetail

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ReactActivityTrackerImpl : ReactActivityTracker, Application.ActivityLifecycleCallbacks {

    /** Weak, so a resumed activity that is destroyed is not kept alive here. */
    private var resumedActivity: WeakReference<Activity>? = null

    override fun initListeners(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Compares by identity; if no activity is resumed, the reference was cleared or another
     * activity is in front, the block is dropped, not queued.
     */
    override fun ifCurrentActivityResumed(activity: Activity, block: () -> Unit) {
        if (resumedActivity?.get() === activity) block()
    }

    override fun onActivityResumed(activity: Activity) {
        // Each resume replaces the tracked activity.
        resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the pausing activity is the tracked one, so pausing any other activity
        // leaves the tracked one in place.
        if (resumedActivity?.get() === activity) resumedActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
