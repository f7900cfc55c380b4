/*
 * To be used in two steps: register once with the application through initListeners, then wrap
 * each later callback in ifCurrentActivityResumed.
 */
package nl.pellatix.edition.ui.articledetail

import android.app.Activity
import android.app.Application

/**
 * Knows which activity is resumed, so work that React Native hands back later only touches an
 * activity that is still in front.
 */
interface ReactActivityTracker {
    fun initListeners(application: Application)

    fun ifCurrentActivityResumed(activity: Activity, block: () -> Unit)
}
