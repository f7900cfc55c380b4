package nl.pellatix.edition.domain.analytics.facebook_analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Alternative implementation for [Application.ActivityLifecycleCallbacks]
 * which implements methods with an unused implementation, so that we do not have to specify
 * an unnecessary implementation.
 */
@Suppress("EmptyFunctionBlock")
internal open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {

    /**
     * Every callback is empty, so subclasses override only the events they handle.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Subclasses that also need the destroyed event override this method themselves.
     */
    override fun onActivityDestroyed(activity: Activity) {}
}
