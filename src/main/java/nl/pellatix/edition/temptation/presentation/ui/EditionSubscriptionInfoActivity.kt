package nl.pellatix.edition.temptation.presentation.ui

/**
 * The subscription information of the Edition app.
 */
class EditionSubscriptionInfoActivity : SubscriptionInfoActivity()
