/*
 * Comscore marker contract, adding nothing beyond the shared analytics provider members.
 */
package nl.pellatix.edition.domain.analytics

interface ComscoreAnalytics : AnalyticsProvider
