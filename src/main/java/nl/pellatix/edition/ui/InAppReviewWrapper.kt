/*
 * Puts the in-app review behind an interface; newInstance builds the internal implementation from
 * an activity and its root view.
 */
package nl.pellatix.edition.ui

import android.app.Activity
import android.view.View

/**
 * Wrapper interface for [InAppReviewWrapperImpl]
 */
interface InAppReviewWrapper {

    fun attemptShowInAppReviewDialog(afterPossibleShow: () -> Unit)

    companion object {

        fun newInstance(activity: Activity, rootView: View): InAppReviewWrapper {
            return InAppReviewWrapperImpl(activity, rootView)
        }
    }
}
