package nl.pellatix.edition.ui.subscription

/**
 * The subscription shop redirected back to the app: the subscription went through.
 */
data object SubscriptionSuccess : SubscriptionViewState()
