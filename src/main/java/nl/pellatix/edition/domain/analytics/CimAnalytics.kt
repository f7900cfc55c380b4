/*
 * Analytics provider contract that additionally accepts whether necessary consent was given.
 */
package nl.pellatix.edition.domain.analytics

/**
 * @see [AnalyticsProvider]
 */
interface CimAnalytics : AnalyticsProvider {

    fun setNecessaryConsentGiven(consentsGiven: Boolean)
}
