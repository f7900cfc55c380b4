package nl.pellatix.edition.ui.subscription

/**
 * The subscription shop of the Edition app.
 */
class EditionSubscriptionActivity : SubscriptionActivity()
