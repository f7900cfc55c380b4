/*
 * AdManager turns an AdConfig into a ViewGroup that it returns at once, and fills that container
 * with an ad later. It decorates the container and builds a combined listener holding the
 * container's own response listener and the caller's listener. Then it hands the load steps to a
 * memory check. Those steps attach the ad either right away or, with lazy loading, when a viewport
 * threshold is reached. Attaching checks the feature flag for the config's technology, waits for
 * SDK initialisation, and dispatches to a per-technology manager. That manager is built lazily on
 * first use and its view is added to the container.
 */
package be.pellatix.advertising.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import be.pellatix.advertising.banner.base.AdContainerViewDecorator
import be.pellatix.advertising.banner.base.AdManager as BaseAdManager
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.ImageLoader
import be.pellatix.advertising.banner.base.ViewDecorator
import be.pellatix.advertising.banner.base.annotation.InDocumentation
import be.pellatix.advertising.banner.base.listener.AdContainerAdResponseListener
import be.pellatix.advertising.banner.base.listener.MultiAdResponseListener
import be.pellatix.advertising.banner.base.performance.PerformanceEvent
import be.pellatix.advertising.banner.base.performance.PerformanceTracker
import be.pellatix.advertising.banner.base.tracking.TrackingEventsManager
import be.pellatix.advertising.banner.base.view.AdContainer
import be.pellatix.advertising.banner.config.DfpInitialisationConfig
import be.pellatix.advertising.banner.config.FeatureFlags
import be.pellatix.advertising.banner.config.SDKsInitializer
import be.pellatix.advertising.banner.config.XandrInitialisationConfig
import be.pellatix.advertising.banner.dfp.DfpAdvertisingManager
import be.pellatix.advertising.banner.features.AdPerformanceAnalyzer
import be.pellatix.advertising.banner.features.AdViewportObserver
import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.banner.omsdk.OpenMeasurementAdvertisingManager
import be.pellatix.advertising.banner.teads.TeadsAdvertisingManager
import be.pellatix.advertising.banner.xandr.XandrAdvertisingManager

/**
 * Primary constructor exposes every collaborator factory and the container decorator, and is
 * annotated VisibleForTesting; the secondary constructor supplies the defaults.
 */
class AdManager @VisibleForTesting constructor(
    private val featureFlags: FeatureFlags,
    private val sdksInitializer: SDKsInitializer,
    private var dfpInitialisation: DfpInitialisationConfig,
    private var xandrInitialisation: XandrInitialisationConfig,
    private var teadsPlacementId: Int?,
    private var imageLoader: ImageLoader?,
    private var trackingEventsManager: TrackingEventsManager?,
    private var performanceTracker: PerformanceTracker?,
    private var disabledAdvertisingManagerFactory: DisabledAdvertisingManager.Factory,
    private var dfpAdvertisingManagerFactory: DfpAdvertisingManager.Factory,
    private var teadsAdvertisingManagerFactory: TeadsAdvertisingManager.Factory,
    private var xandrAdvertisingManagerFactory: XandrAdvertisingManager.Factory,
    private var openMeasurementAdvertisingManagerFactory: OpenMeasurementAdvertisingManager.Factory,
    private val adContainerFactory: AdContainer.Factory,
    private val adViewportObserverFactory: AdViewportObserver.Factory,
    private val adPerformanceAnalyzerFactory: AdPerformanceAnalyzer.Factory,
    private val adContainerAdResponseListenerFactory: AdContainerAdResponseListener.Factory,
    private val multiAdResponseListenerFactory: MultiAdResponseListener.Factory,
    private val adContainerViewDecorator: ViewDecorator<AdContainer>,
) : BaseAdManager<AdConfig, ViewGroup>() {

    /**
     * Fills in the default Factory objects and a fresh AdContainerViewDecorator, so callers only
     * provide configuration and optional helpers.
     */
    constructor(
        featureFlags: FeatureFlags,
        sdksInitializer: SDKsInitializer,
        dfpInitialisation: DfpInitialisationConfig,
        xandrInitialisation: XandrInitialisationConfig,
        teadsPlacementId: Int?,
        imageLoader: ImageLoader?,
        trackingEventsManager: TrackingEventsManager?,
        performanceTracker: PerformanceTracker?
    ) : this(
        featureFlags,
        sdksInitializer,
        dfpInitialisation,
        xandrInitialisation,
        teadsPlacementId,
        imageLoader,
        trackingEventsManager,
        performanceTracker,
        DisabledAdvertisingManager.Factory,
        DfpAdvertisingManager.Factory,
        TeadsAdvertisingManager.Factory,
        XandrAdvertisingManager.Factory,
        OpenMeasurementAdvertisingManager.Factory,
        AdContainer.Factory,
        AdViewportObserver.Factory,
        AdPerformanceAnalyzer.Factory,
        AdContainerAdResponseListener.Factory,
        MultiAdResponseListener.Factory,
        AdContainerViewDecorator()
    )

    /**
     * Each per-technology manager is created on first access, which happens only from
     * createAdView, so unused technologies are never constructed.
     */
    private val disabledAdvertisingManager by lazy { disabledAdvertisingManagerFactory.create() }
    /**
     * Header bidders are read from dfpInitialisation once, when the first Dfp ad is created, and
     * reused for later Dfp loads.
     */
    private val dfpAdvertisingManager by lazy {
        dfpAdvertisingManagerFactory.create(
            dfpInitialisation.getHeaderBidders(),
            performanceTracker
        )
    }
    /**
     * With a null teadsPlacementId the first Teads load throws IllegalStateException; because
     * Kotlin's lazy does not cache a failed initializer, every later Teads load throws again.
     */
    private val teadsAdvertisingManager by lazy {
        teadsPlacementId?.let { teadsPlacementId ->
            teadsAdvertisingManagerFactory.create(
                teadsPlacementId, performanceTracker
            )
        }
            ?: throw IllegalStateException("You did not provide a Teads placement id. Please provide one to ensure that Teads works.")
    }

    /**
     * Xandr needs memberId; without it, first access throws just like Teads, while the other Xandr
     * settings and the optional tracking and performance helpers are passed through as given.
     */
    private val xandrAdvertisingManager by lazy {
        xandrInitialisation.memberId?.let { memberId ->
            xandrAdvertisingManagerFactory.create(
                memberId = memberId,
                requestEnhancers = xandrInitialisation.getHeaderBidders(),
                enableTestMode = xandrInitialisation.enableTestMode,
                products = xandrInitialisation.products,
                templates = xandrInitialisation.templates,
                trackingEventsManager = trackingEventsManager,
                performanceTracker = performanceTracker,
                dsa = xandrInitialisation.dsa
            )
        }
            ?: throw IllegalStateException("You did not provide a Xandr member id. Please provide one to ensure that Xandr works.")
    }

    private val openMeasurementAdvertisingManager by lazy {
        openMeasurementAdvertisingManagerFactory.create()
    }

    /**
     * Returns the decorated container immediately; the ad view is added asynchronously, and
     * results come back through the listener rather than the return value.
     */
    @InDocumentation
    override fun load(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        config: AdConfig,
        listener: AdResponseListener,
        identifier: String?
    ): ViewGroup {

        val adContainer = adContainerFactory.create(context)
        // Decoration with adUx happens before any listener or ad exists, so the container is
        // styled even if loading later fails.
        adContainerViewDecorator.decorate(adContainer, config.adUx)

        // Responses produced during loading go to this combined listener, not directly to the
        // caller's listener.
        val multiAdResponseListener = multiAdResponseListenerFactory.create()

        val adContainerAdResponseListener = adContainerAdResponseListenerFactory.create(
            adContainer,
            adContainerViewDecorator,
            config.adUx
        )

        // The container's listener is registered before the caller's listener.
        multiAdResponseListener.addListener(adContainerAdResponseListener)
        multiAdResponseListener.addListener(listener)

        // The load steps are handed to ensureMemoryAvailabilityBeforeLoad together with the
        // combined listener; whether and when they run is decided by the analyzer built from
        // config.adPerformance.
        adPerformanceAnalyzerFactory.create(config.adPerformance)
            .ensureMemoryAvailabilityBeforeLoad(multiAdResponseListener) {

            // Reports the moment the container itself enters the viewport, without any margin
            adViewportObserverFactory.create(
                adContainer,
                lifecycle = lifecycleOwner.lifecycle,
                thresholdDown = 0,
                thresholdUp = 0,
                onThresholdHit = { listener.onAdResponse(AdResponse.Event.AdInViewport) },
            )

            // Wrapping the add step in a lambda lets the same code run either as a viewport
            // callback or directly.
            val addAdToContainer = {
                addAdViewToContainer(
                    context,
                    lifecycleOwner,
                    config,
                    multiAdResponseListener,
                    adContainer,
                    identifier
                )
            }

            // With lazy loading, the ad is attached only when the container is within
            // lazyLoadingThreshold when moving down or within lazyLoadingThresholdUp when moving
            // up. The AdInViewport observer above reports only to the caller's listener and not to
            // the combined one.
            if (config.adUx.lazyLoadingEnabled) {
                adViewportObserverFactory.create(
                    adContainer,
                    lifecycle = lifecycleOwner.lifecycle,
                    thresholdDown = config.adUx.lazyLoadingThreshold,
                    thresholdUp = config.adUx.lazyLoadingThresholdUp,
                    onThresholdHit = addAdToContainer
                )
            } else {
                // Without lazy loading, the ad is attached as soon as the memory check lets the
                // block run.
                addAdToContainer()
            }
        }

        // At this point the container may still be empty.
        return adContainer
    }

    /**
     * Returns the view from the manager that matches the config subtype, converting the config
     * with toAdConfigModel. A null result means nothing is attached.
     */
    private fun createAdView(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        config: AdConfig,
        multiAdResponseListener: MultiAdResponseListener,
        identifier: String?,
    ): View? {
        // The when is used as an expression with no else branch, so it must cover every AdConfig
        // subtype. A new subtype must be added here and in isTechnologyEnabled.
        return when (config) {
            is AdConfig.Disabled -> disabledAdvertisingManager.load(
                context,
                lifecycleOwner,
                config.toAdConfigModel(),
                multiAdResponseListener,
                identifier
            )

            is AdConfig.Dfp -> dfpAdvertisingManager.load(
                context,
                lifecycleOwner,
                config.toAdConfigModel(),
                multiAdResponseListener,
                identifier
            )

            is AdConfig.Teads -> teadsAdvertisingManager.load(
                context,
                lifecycleOwner,
                config.toAdConfigModel(),
                multiAdResponseListener,
                identifier
            )

            is AdConfig.Xandr -> xandrAdvertisingManager.load(
                context,
                lifecycleOwner,
                config.toAdConfigModel(),
                multiAdResponseListener,
                identifier
            )

            is AdConfig.OpenMeasurement -> openMeasurementAdvertisingManager.load(
                context,
                lifecycleOwner,
                config.toAdConfigModel(),
                multiAdResponseListener,
                identifier
            )
        }
    }

    /**
     * Attaches the ad if its technology is enabled and initialised. Otherwise it reports exactly
     * one failure through the combined listener.
     */
    private fun addAdViewToContainer(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        config: AdConfig,
        multiAdResponseListener: MultiAdResponseListener,
        adContainer: AdContainer,
        identifier: String?,
    ) {
        // A disabled technology fails at once, without waiting for SDK initialisation or touching
        // any lazy manager.
        if (!isTechnologyEnabled(config)) {
            multiAdResponseListener.onAdResponse(AdResponse.Failure.TechnologyDisabled)
        } else {
            // The initialisation callback is registered with lifecycleOwner, which ties its
            // delivery to that lifecycle.
            sdksInitializer.addTechnologyIsInitialisedListener({ isInitialised ->
                if (isInitialised) {
                    // AdDidStartLoading is tracked before the view is created, so it is recorded
                    // even when createAdView returns null.
                    performanceTracker?.track(
                        PerformanceEvent.AdPerformanceEvent.AdDidStartLoading(identifier)
                    )
                    createAdView(
                        context,
                        lifecycleOwner,
                        config,
                        multiAdResponseListener,
                        identifier
                    )?.also {
                        // AdLoading is sent before the view is added to the container, and only
                        // when a view was produced.
                        multiAdResponseListener.onAdResponse(AdResponse.Event.AdLoading)
                        adContainer.addAd(it)
                    }
                } else {
                    // When initialisation reports false, no manager is created and the load ends
                    // with this failure.
                    multiAdResponseListener.onAdResponse(AdResponse.Failure.TechnologyIsNotInitialized)
                }
            }, lifecycleOwner)
        }
    }

    /**
     * Maps each config subtype to its feature flag. Disabled always returns true, so the disabled
     * manager is reached regardless of the flags.
     */
    private fun isTechnologyEnabled(config: AdConfig): Boolean = when (config) {
        is AdConfig.Disabled -> true
        is AdConfig.Dfp -> featureFlags.dfpEnabled
        is AdConfig.Xandr -> featureFlags.xandrEnabled
        is AdConfig.Teads -> featureFlags.teadsEnabled
        is AdConfig.OpenMeasurement -> featureFlags.openMeasurementEnabled
    }
}
