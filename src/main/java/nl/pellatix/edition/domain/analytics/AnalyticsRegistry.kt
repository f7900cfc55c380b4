/*
 * Guards SDK start-up. Each start method passes its interface class and a creator to start, which
 * keeps one provider per class in a map shared by all start calls.
 */
package nl.pellatix.edition.domain.analytics

import android.content.Context

import kotlin.reflect.KClass

import nl.pellatix.edition.domain.PageViewType

/**
 * Starts each analytics provider once: a second start of the same kind returns the provider that
 * is already running.
 */
class AnalyticsRegistry(private val providerFactories: AnalyticsProviderFactorySelectives) {

    /**
     * Keyed by the interface class passed to start, so each key only ever holds a provider created
     * for that class.
     */
    private val started = mutableMapOf<KClass<out AnalyticsProvider>, AnalyticsProvider>()

    fun startCim(context: Context, scriptId: String): CimAnalytics =
        start(CimAnalytics::class) { providerFactories.createCim(context, scriptId) }

    fun startComscore(context: Context, publisherId: String, nsSite: String): ComscoreAnalytics =
        start(ComscoreAnalytics::class) { providerFactories.createComscore(context, publisherId, nsSite) }

    fun startSnowplow(
        context: Context,
        defaultPageUrl: String,
        appId: String,
        isReleaseBuild: Boolean,
        consentSource: () -> Boolean,
        pageViewId: (PageViewType) -> String,
    ): SnowplowAnalytics = start(SnowplowAnalytics::class) {
        providerFactories.createSnowplow(context, defaultPageUrl, appId, isReleaseBuild, consentSource, pageViewId)
    }

    /**
     * A second call returns the first FacebookAnalytics even if isMarketingConsentGiven differs;
     * the new arguments go unused.
     */
    fun startFacebook(
        context: Context,
        appId: String,
        appName: String,
        isMarketingConsentGiven: Boolean,
    ): FacebookAnalytics = start(FacebookAnalytics::class) {
        providerFactories.createFacebook(context, appId, appName, isMarketingConsentGiven)
    }

    /**
     * getOrPut runs create only for a missing kind, and runs it under the lock, so two threads
     * never build the same provider twice.
     */
    @Synchronized
    private fun <T : AnalyticsProvider> start(kind: KClass<T>, create: () -> T): T {
        // The cast holds because the entry for kind was made by a creator returning T.
        @Suppress("UNCHECKED_CAST")
        return started.getOrPut(kind, create) as T
    }
}
