/*
 * View state holding the error raised by a failed or timed-out subscription page.
 */
package nl.pellatix.edition.ui.subscription

data class WebViewError(val error: Throwable) : SubscriptionViewState()
