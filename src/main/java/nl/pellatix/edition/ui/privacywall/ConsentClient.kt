/*
 * Declares what the privacy wall needs from the consent platform. Two settable callbacks receive
 * the consent UI's view, one when the UI is ready and one when it is finished, and each check or
 * show call delivers its outcome as a ConsentResult.
 */
package nl.pellatix.edition.ui.privacywall

import android.view.View

/**
 * The consent platform as the app uses it: the stored consent is checked, or the consent UI is
 * shown; the UI's view is handed out through the two callbacks, to be shown and taken away again.
 */
interface ConsentClient {
    var onConsentUiReadyCallback: (View) -> Unit
    var onConsentUiFinishedCallback: (View) -> Unit

    /** Reports once the reader's consent is known, asking for it when none is stored yet. */
    fun checkConsentUpdated(onComplete: (ConsentResult) -> Unit)

    /** Shows the consent UI so the reader can change the choice, and reports once it is made. */
    fun showConsentUi(onComplete: (ConsentResult) -> Unit)

    /** Suspends until the consent platform first answers. */
    suspend fun awaitSdkReady()
}
