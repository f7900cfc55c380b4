/*
 * Builds a new tracker for each analytics SDK on every call and keeps no instances. Starting each
 * SDK only once is left to AnalyticsRegistry.
 */
package nl.pellatix.edition.domain.analytics

import android.content.Context

import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.analytics.cim.CimTracker
import nl.pellatix.edition.domain.analytics.comscore.ComscoreTracker
import nl.pellatix.edition.domain.analytics.facebook_analytics.FacebookTracker
import nl.pellatix.edition.domain.analytics.snowplow.SnowplowTracker

/**
 * Builds the app's analytics providers on their SDKs.
 */
class AnalyticsProviderFactorySelectives {

    fun createCim(context: Context, scriptId: String): CimAnalytics = CimTracker(context, scriptId)

    fun createComscore(context: Context, publisherId: String, nsSite: String): ComscoreAnalytics =
        ComscoreTracker(context, publisherId, nsSite)

    /**
     * consentSource and pageViewId are handed over as functions, so the tracker receives the
     * function itself rather than a value fixed at this moment.
     */
    fun createSnowplow(
        context: Context,
        defaultPageUrl: String,
        appId: String,
        isReleaseBuild: Boolean,
        consentSource: () -> Boolean,
        pageViewId: (PageViewType) -> String,
    ): SnowplowAnalytics = SnowplowTracker(context, defaultPageUrl, appId, isReleaseBuild, consentSource, pageViewId)

    /**
     * Marketing consent is passed as a plain Boolean, fixed when the tracker is built.
     */
    fun createFacebook(
        context: Context,
        appId: String,
        appName: String,
        isMarketingConsentGiven: Boolean,
    ): FacebookAnalytics = FacebookTracker(context, appId, appName, isMarketingConsentGiven)
}
