package nl.pellatix.edition.temptation.presentation.ui

/**
 * The subscription information of the Live app.
 */
class LiveSubscriptionInfoActivity : SubscriptionInfoActivity()
