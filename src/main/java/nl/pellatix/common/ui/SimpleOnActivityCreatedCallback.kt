/*
 * Gives Application.ActivityLifecycleCallbacks empty bodies for the started, resumed, paused,
 * stopped, save-state and destroyed callbacks, leaving onActivityCreated abstract so a subclass
 * only has to implement that one.
 */
package nl.pellatix.common.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class SimpleOnActivityCreatedCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
