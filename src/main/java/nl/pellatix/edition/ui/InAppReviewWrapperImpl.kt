/*
 * Requests and launches the Play in-app review flow. When the "force-fake-review-manager" toggle
 * is on, it uses a FakeReviewManager and shows a Snackbar so the fake request can be seen. Both
 * steps run asynchronously: launchReviewFlow runs only after requestReviewFlow succeeds, and
 * afterPossibleShow runs only after the launch task completes. If the request fails, the callback
 * is never invoked and the exception is logged.
 */
package nl.pellatix.edition.ui

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.featuretoggle.isFeatureToggled

internal class InAppReviewWrapperImpl(
    private val activity: Activity,
    private val rootView: View
) : InAppReviewWrapper {

    /**
     * The toggle is read through a getter, so each use reads it again.
     */
    private val useFakeManager get() = isFeatureToggled("force-fake-review-manager")

    @Suppress("UnstableApiUsage")
    private fun createReviewManager(activity: Activity): ReviewManager {
        return if (useFakeManager)
            FakeReviewManager(activity)
        else
            ReviewManagerFactory.create(activity)
    }

    fun showMessageIfNeeded(rootView: View) {
        if (useFakeManager) {
            Snackbar.make(
                rootView,
                "A fake review dialog was requested",
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Displays a pop up dialog to let user rate app in app
     * will fail if no play store available
     */
    @Suppress("UnstableApiUsage")
    override fun attemptShowInAppReviewDialog(afterPossibleShow: () -> Unit) {
        val reviewManager = createReviewManager(activity)

        val requestReviewFlow = reviewManager.requestReviewFlow()
        // The listener runs once the request task finishes, whether it succeeded or failed.
        requestReviewFlow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got a ReviewInfo object
                val reviewInfo = request.result

                showMessageIfNeeded(rootView)

                // The launch completing does not say whether the dialog was actually shown, which
                // is why the callback's name says "possible".
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)

                @Suppress("UNUSED_PARAMETER")
                flow.addOnCompleteListener { _ ->
                    // do whatever you want after the dialog is shown
                    afterPossibleShow.invoke()
                }
            } else {
                // Nothing is logged when the exception or the Tolbaaken logger is null.
                request.exception?.let { exception ->
                    Tolbaaken.logger?.let { logger ->
                        Tolbaaken.log(logger, null, "Error in showing in app review dialog, probably play store missing", exception, TolbaakenLogLevel.Error)
                    }
                }
            }
        }
    }

}
