/*
 * Starts the advertising SDK from one init config, which may be fetched, cached or shipped with
 * the app. On construction it launches a coroutine that may clear the cache. It then either runs
 * the initialization at once or waits for the process's first start, fetches and caches the
 * config, and runs it. Initialization reads usedInitConfig to set up header bidding, logging,
 * performance and tracking events, fonts and the third-party SDKs. usedInitConfig and adManager
 * are lazy, so the config they first see is kept for the object's lifetime.
 */
package be.pellatix.advertising.banner.config

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import be.pellatix.advertising.banner.AdManager
import be.pellatix.advertising.banner.base.ImageLoader
import be.pellatix.advertising.banner.base.annotation.InDocumentation
import be.pellatix.advertising.banner.base.coroutine.Dispatchers
import be.pellatix.advertising.banner.base.model.Tracking
import be.pellatix.advertising.banner.base.performance.PerformanceEvent
import be.pellatix.advertising.banner.base.performance.PerformanceTracker
import be.pellatix.advertising.banner.base.setLogEnabled
import be.pellatix.advertising.banner.base.tracking.AdvertisingTrackingEvent
import be.pellatix.advertising.banner.base.tracking.TrackingEventsManager
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.util.FontHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Collaborators are constructor parameters with default instances, so they can be replaced. The
 * companion json instance is shared by the default connection manager and the default cache.
 */
@InDocumentation
class InitConfigHandler internal constructor(
    private val context: Application,
    private val platform: Platform,
    private val environment: Environment,
    private val initialisationOptions: List<InitialisationOption>,
    private val imageLoader: ImageLoader?,
    private val sdkInitialized: (() -> Unit)? = null,
    performanceCallback: ((event: PerformanceEvent) -> Unit)? = null,
    trackingCallback: ((event: AdvertisingTrackingEvent) -> Unit)? = null,
    initConfigFetchTimeout: Long = 5000,
    private val initConfigConnectionManager: InitConfigConnectionManager = InitConfigConnectionManager.Factory.create(
        connectionTimeout = initConfigFetchTimeout,
        json = json
    ),
    private val dispatchers: Dispatchers = Dispatchers,
    private val scope: CoroutineScope = MainScope(),
    private val headerBiddingWarmUp: HeaderBiddingWarmUp = HeaderBiddingWarmUp(),
    private val initConfigCache: InitConfigCache = InitConfigCache(
        context,
        platform,
        json
    ),
    private val featureFlagFactory: FeatureFlags.Factory = FeatureFlags.Factory,
    private val processLifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle,
    private val performanceTracker: PerformanceTracker = PerformanceTracker(
        callback = performanceCallback
    ),
    private val trackingEventsManager: TrackingEventsManager = TrackingEventsManager(
        trackingCallback
    ),
    private val fontHelper: FontHelper = FontHelper,
    private val sdksInitializer: SDKsInitializer = SDKsInitializer()
) {
    // Set only by fetchConfig. It stays null until a fetch completes, and also when the fetch
    // returns no model.
    private var fetchedInitConfig: InitConfig? = null

    private val shippedInitConfig by lazy {
        initConfigCache.readShippedConfig()
    }
    private val cachedInitConfig by lazy {
        initConfigCache.readFromCache()
    }

    // Picked once, on first read. SHIPPED forces the bundled config; otherwise the order is
    // fetched, then cached, then shipped. If adManager is read before fetchConfig finishes, this
    // locks in the cached or shipped config even if a later fetch succeeds.
    internal val usedInitConfig: InitConfig? by lazy {
        if (initialisationOptions.contains(InitialisationOption.SHIPPED)) {
            shippedInitConfig
        } else {
            fetchedInitConfig ?: cachedInitConfig ?: shippedInitConfig
        }
    }

    init {
        performanceTracker.track(PerformanceEvent.InitConfigLoading())
        scope.launch(dispatchers.io) {
            // This runs before initialization reads the cache, so a cleared cache falls through to
            // the shipped config, unless cachedInitConfig was already read elsewhere.
            if (initialisationOptions.contains(InitialisationOption.CLEAR_CACHE)) {
                initConfigCache.clearCache(context)
            }

            // Every config access uses safe calls. A null config turns logging off, passes nulls
            // to the other setups and skips SDK initialization, so sdkInitialized is never
            // invoked. The Started and Finished events bracket the header bidding warm-up so its
            // duration can be measured.
            val initialization: () -> Unit = {
                performanceTracker.track(PerformanceEvent.InitConfigLoaded())

                performanceTracker.track(PerformanceEvent.HeaderBiddingWarmupStarted())

                headerBiddingWarmUp.enableHeaderBidding(
                    context,
                    usedInitConfig?.criteo
                )
                performanceTracker.track(PerformanceEvent.HeaderBiddingWarmupFinished())

                setLogEnabled(usedInitConfig?.debug ?: false)
                performanceTracker.initialise(usedInitConfig?.performance?.logEvents)

                trackingEventsManager.initialise(
                    usedInitConfig?.tracking?.enabledEvents?.let(::Tracking)
                )

                fontHelper.initialise(usedInitConfig?.styling?.fontsLocationAndroid)

                performanceTracker.track(PerformanceEvent.SdkDidStartInitializing())
                usedInitConfig?.let { usedConfig ->
                    scope.launch(dispatchers.io) {
                        // The scope of the enclosing launched coroutine is passed in, so work that
                        // init starts in it belongs to that coroutine.
                        sdksInitializer.init(context, usedConfig, this)

                        // Completion is reported on the main dispatcher, so the sdkInitialized
                        // callback runs on the main thread.
                        scope.launch(dispatchers.main) {
                            performanceTracker.track(PerformanceEvent.SdkIsInitialised())
                            sdkInitialized?.invoke()
                        }
                    }
                }
            }

            // With SHIPPED no network fetch happens, and initialization runs right away on the io
            // dispatcher.
            if (initialisationOptions.contains(InitialisationOption.SHIPPED)) {
                initialization()
            } else {
                registerOnStartApp(initialization)
            }
        }
    }

    val adManager by lazy {
        var featureFlags = featureFlagFactory.create(usedInitConfig)

        AdManager(
            featureFlags = featureFlags,
            sdksInitializer = sdksInitializer,
            dfpInitialisation = DfpInitialisationConfig(
                headerBidderTechnologies = usedInitConfig?.dfp?.headerBidders?.let {
                    // For example, headerBidders ["criteo", "x"] with criteoEnabled true gives
                    // [Criteo]. With the flag off, without "criteo", or with a null list, the
                    // result is empty.
                    if (featureFlags.criteoEnabled && "criteo" in it) listOf(HeaderBidding.Criteo) else listOf()
                } ?: listOf()
            ),
            xandrInitialisation = XandrInitialisationConfig(
                memberId = usedInitConfig?.xandr?.memberId,
                enableTestMode = usedInitConfig?.debug ?: false,
                headerBidderTechnologies = usedInitConfig?.xandr?.headerBidders?.let {
                    if (featureFlags.criteoEnabled && "criteo" in it) listOf(HeaderBidding.Criteo) else listOf()
                } ?: listOf(),
                products = usedInitConfig?.xandr?.products ?: listOf(),
                templates = usedInitConfig?.xandr?.templates ?: listOf(),
                dsa = usedInitConfig?.xandr?.dsa
            ),
            teadsPlacementId = usedInitConfig?.teads?.placementIdAndroid,
            imageLoader = imageLoader,
            trackingEventsManager = usedInitConfig?.tracking?.enabledEvents?.takeIf { it.isNotEmpty() }
                ?.let {
                    // The manager is passed only when at least one event is enabled; a null or
                    // empty list gives null.
                    trackingEventsManager
                },
            performanceTracker = usedInitConfig?.performance?.logEvents?.takeIf { it }
                ?.let {
                    // The tracker is passed only when logEvents is exactly true; false or null
                    // gives null.
                    performanceTracker
                }
        )
    }

    private val templates by lazy {
        usedInitConfig?.xandr?.templates ?: listOf()
    }

    private fun registerOnStartApp(onStartHappened: () -> Unit) {
        // Lifecycle observers must be added on the main thread. If the process has already
        // started, the newly added observer still receives onStart as the lifecycle catches it up.
        scope.launch(dispatchers.main) {
            processLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // Make sure we only do this once
                    processLifecycle.removeObserver(this)

                    // The fetch does network and disk work, so it runs on io, off the main thread
                    // that delivered onStart.
                    scope.launch(dispatchers.io) {
                        fetchConfig { onStartHappened() }
                    }
                }
            })
        }
    }

    // When the connection manager returns null, the cache is left untouched but the callback still
    // runs. Initialization then falls back to the cached or shipped config.
    internal suspend fun fetchConfig(onConfigFetched: () -> Unit) {
        val model = initConfigConnectionManager.fetchConfig(context, platform, environment)
        fetchedInitConfig = model?.initConfig
        if (model != null) {
            initConfigCache.putInCache(context, model)
        }
        onConfigFetched()
    }

    companion object {
        /**
         * With ignoreUnknownKeys, new server fields are skipped. coerceInputValues swaps a null or
         * unknown enum value for a non-nullable property's default. isLenient accepts loosely
         * formatted JSON.
         */
        private val json = Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
            useAlternativeNames = false
            isLenient = true
            coerceInputValues = true
            serializersModule = SerializersModule {
                polymorphic(NativeAdModel::class) {
                    // A NativeAdModel whose type discriminator is missing or unknown decodes as
                    // NativeAdModel.Default instead of failing.
                    default { NativeAdModel.Default.serializer() }
                }
            }
        }
    }
}
