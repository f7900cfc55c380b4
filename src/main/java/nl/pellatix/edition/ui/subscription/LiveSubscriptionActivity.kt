package nl.pellatix.edition.ui.subscription

/**
 * The subscription shop of the Live app.
 */
class LiveSubscriptionActivity : SubscriptionActivity()
