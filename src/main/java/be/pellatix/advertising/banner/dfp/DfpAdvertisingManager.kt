/*
 * Builds an Ad Manager banner view for a DfpAdConfig, starts loading it and returns a DfpAd
 * wrapping that view at once. The view is created and set up on the calling thread. A coroutine in
 * the lifecycle owner's scope then builds the request on the io dispatcher and calls loadAd on the
 * main dispatcher. The request is sent apart from the return value, and the DfpAd receives the
 * same view, listener, tracker and identifier.
 */
package be.pellatix.advertising.banner.dfp

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import be.pellatix.advertising.banner.base.AdManager
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.coroutine.Dispatchers
import be.pellatix.advertising.banner.base.coroutine.ScopeProvider
import be.pellatix.advertising.banner.base.performance.PerformanceEvent.AdPerformanceEvent
import be.pellatix.advertising.banner.base.performance.PerformanceTracker
import be.pellatix.advertising.banner.dfp.enhancer.DfpRequestEnhancer
import be.pellatix.advertising.banner.dfp.model.DfpAdConfig
import be.pellatix.advertising.banner.dfp.model.toAdSize
import be.pellatix.advertising.banner.dfp.view.DfpAd
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class is responsible for creating and loading [DfpAd].
 *
 * @param performanceTracker [PerformanceTracker] is an interface for optional tracking of processes.
 */
class DfpAdvertisingManager(
    requestEnhancers: List<DfpRequestEnhancer>,
    internal val performanceTracker: PerformanceTracker?,
    private val adManagerAdViewFactory: AdManagerAdViewFactory = AdManagerAdViewFactory,
    private val dfpRequestBuilder: DfpRequestBuilder = DefaultDfpRequestBuilder(requestEnhancers),
    private val scopeProvider: ScopeProvider = ScopeProvider,
    private val dispatchers: Dispatchers = Dispatchers,
) : AdManager<DfpAdConfig, DfpAd>() {

    override fun load(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        config: DfpAdConfig,
        listener: AdResponseListener,
        identifier: String?,
    ): DfpAd? {
        // Without Google ads consent no view is created. The listener gets NoValidDFPConsentGiven
        // synchronously and the caller gets null, so callers must handle a null result.
        if (!config.consents.canShowGoogleAds) {
            listener.onAdResponse(AdResponse.Failure.NoValidDFPConsentGiven)
            return null
        } else {
            // Each configured size is converted with toAdSize in the config's order and passed as
            // varargs.
            val adView = adManagerAdViewFactory.create(context = context)
            adView.adUnitId = config.adUnit
            adView.setAdSizes(*config.sizes.map { it.toAdSize }.toTypedArray())
            // Building the request is a suspend call, run on the io dispatcher between the
            // header-bidding started and finished events.
            scopeProvider.provideScope(lifecycleOwner = lifecycleOwner).launch(context = dispatchers.io) {
                performanceTracker?.track(performanceEvent = AdPerformanceEvent.AdHeaderBiddingStarted(identifier = identifier))
                val adRequest = dfpRequestBuilder.create(context = context, config = config, listener = listener).build()
                performanceTracker?.track(performanceEvent = AdPerformanceEvent.AdHeaderBiddingFinished(identifier = identifier))
                // AdRequestSent is tracked only if loadAd returns normally. An OutOfMemoryError is
                // reported to the listener as LowMemoryError, and other throwables are not caught
                // here.
                withContext(context = dispatchers.main) {
                    try {
                        adView.loadAd(adRequest)
                        performanceTracker?.track(performanceEvent = AdPerformanceEvent.AdRequestSent(identifier = identifier))
                    } catch (error: OutOfMemoryError) {
                        listener.onAdResponse(adResponse = AdResponse.Failure.LowMemoryError)
                    }
                }
            }
            // Collapse-on-failure comes from config.adUx.shouldCollapse.
            return DfpAd(
                adManagerAdView = adView,
                lifecycle = lifecycleOwner.lifecycle,
                listener = listener,
                dfpAdLoadedHandler = DfpAdLoadedHandler(shouldCollapseOnFailure = config.adUx.shouldCollapse),
                performanceTracker = performanceTracker,
                identifier = identifier,
            )
        }
    }

    companion object Factory {
        /**
         * Uses the default view factory, request builder, scope provider and dispatchers, so only
         * the enhancers and the optional tracker vary.
         */
        fun create(requestEnhancers: List<DfpRequestEnhancer>, performanceTracker: PerformanceTracker?) = DfpAdvertisingManager(requestEnhancers = requestEnhancers, performanceTracker = performanceTracker)
    }
}
