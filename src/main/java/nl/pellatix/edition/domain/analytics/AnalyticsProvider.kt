package nl.pellatix.edition.domain.analytics

/**
 * An analytics SDK integration, started once through the [AnalyticsRegistry].
 */
interface AnalyticsProvider
