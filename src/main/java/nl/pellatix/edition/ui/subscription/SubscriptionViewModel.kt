/*
 * Turns web view client callbacks into view states, wrapping any reported error in WebViewError.
 */
package nl.pellatix.edition.ui.subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubscriptionViewModel : ViewModel(), SubscriptionWebViewClient.Callback {

    val viewState = MutableLiveData<SubscriptionViewState>()

    /**
     * The url is ignored, so any redirect hit counts as success.
     */
    override fun handleRedirectUrl(url: String) {
        viewState.value = SubscriptionSuccess
    }

    override fun handleError(t: Throwable) {
        viewState.value = WebViewError(t)
    }
}
