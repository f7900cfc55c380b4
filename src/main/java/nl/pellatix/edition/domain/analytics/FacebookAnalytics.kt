/*
 * Analytics provider contract that additionally accepts whether marketing consent was given.
 */
package nl.pellatix.edition.domain.analytics

/**
 * @see [AnalyticsProvider]
 */
interface FacebookAnalytics : AnalyticsProvider {
    fun setMarketingConsent(isMarketingConsentGiven: Boolean)
}
