/*
 * Closed set of outcomes the subscription screen observes, including WebViewError.
 */
package nl.pellatix.edition.ui.subscription

sealed class SubscriptionViewState
