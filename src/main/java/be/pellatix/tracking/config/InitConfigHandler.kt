/*
 * Picks the init config the tracking SDK runs with and builds that SDK lazily from it. The
 * constructor starts an IO coroutine that can clear the cache. Then it either signals readiness at
 * once, when the shipped option is set, or waits for the process to start, fetches a config under
 * a timeout, caches it and signals. The signal builds trackingSDK and reports SdkIsInitialised to
 * the listener on the main dispatcher. Because usedInitConfig is lazy, fetchedInitConfig only
 * counts if fetchConfig sets it before that first read.
 */
package be.pellatix.tracking.config

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import be.pellatix.tracking.PageViewIdProvider
import be.pellatix.tracking.TrackingResponseListener
import be.pellatix.tracking.TrackingSDK
import be.pellatix.tracking.base.annotation.InDocumentation
import be.pellatix.tracking.base.coroutine.Dispatchers
import be.pellatix.tracking.base.model.TrackingConsent
import be.pellatix.tracking.base.model.TrackingResponse
import be.pellatix.tracking.base.util.BuildConfigHelper
import be.pellatix.tracking.consent.ConsentManager
import be.pellatix.tracking.util.AppSetIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json

@InDocumentation
class InitConfigHandler(
    private val context: Context,
    private val platform: Platform,
    private val environment: Environment,
    private val apiKey: String,
    internal val responseListener: TrackingResponseListener? = null,
    private val initialisationOptions: List<InitialisationOption>,
    private val pageViewIdProvider: PageViewIdProvider? = null,
    private val initConfigConnectionManager: InitConfigConnectionManager = InitConfigConnectionManager.Factory.create(json),
    private val initConfigTimeout: Long = DEFAULT_TIMEOUT_MS,
    internal val dispatchers: Dispatchers = Dispatchers,
    internal val scope: CoroutineScope = MainScope(),
    private val initConfigCache: InitConfigCache = InitConfigCache(context, platform, responseListener, json),
    private val featureFlagFactory: FeatureFlags.Factory = FeatureFlags.Factory,
    private val trackingSDKFactory: TrackingSDK.Factory = TrackingSDK.Factory,
    internal val processLifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle,
    private val appSetIdProvider: AppSetIdProvider = AppSetIdProvider(context),
    private val consentManager: ConsentManager = ConsentManager(responseListener),
) {

    /**
     * Set only by fetchConfig; it stays null when the fetch times out or returns no result.
     */
    private var fetchedInitConfig: InitConfig? = null

    private val shippedInitConfig: InitConfig? by lazy { initConfigCache.readShippedConfig() }

    private val cachedInitConfig: InitConfig? by lazy { initConfigCache.readFromCache() }

    /**
     * Priority is the SHIPPED option first, then fetched, then cached, then shipped. The value is
     * fixed at first read, so reading it before a fetch completes locks in the cached or shipped
     * config.
     */
    internal val usedInitConfig: InitConfig? by lazy {
        when {
            InitialisationOption.SHIPPED in initialisationOptions -> {
                shippedInitConfig
            }
            fetchedInitConfig != null -> {
                fetchedInitConfig
            }
            cachedInitConfig != null -> {
                cachedInitConfig
            }
            else -> {
                shippedInitConfig
            }
        }
    }

    /**
     * Built once, on first access, with tracking configs derived from usedInitConfig and sharing
     * consentManager as the consent reader.
     */
    internal val trackingSDK by lazy {
        trackingSDKFactory.create(
            applicationContext = context,
            trackingConfigs = createTrackingConfigs(usedInitConfig),
            pageViewIdProvider = pageViewIdProvider,
            responseListener = responseListener,
            appSetIdProvider = appSetIdProvider,
            consentReader = consentManager,
        )
    }

    init {
        scope.launch(dispatchers.io) {
            if (InitialisationOption.CLEAR_CACHE in initialisationOptions) {
                initConfigCache.clearCache()
            }
            // Runs once the init config to use is known
            val callback: () -> Unit = {
                scope.launch(dispatchers.io) {
                    // Reading the lazy property is what creates the SDK, here on the IO
                    // dispatcher.
                    trackingSDK
                }
                scope.launch(dispatchers.main) {
                    // Debug builds put the chosen config's text in the event; other builds send an
                    // empty string.
                    responseListener?.onEvent(
                        TrackingResponse.Info.SdkIsInitialised(
                            usedInitConfig.toString().takeIf { BuildConfigHelper.isDebug() } ?: ""
                        )
                    )
                }
            }
            // With SHIPPED no network fetch is made and the callback fires straight away.
            if (InitialisationOption.SHIPPED in initialisationOptions) {
                callback()
            } else {
                registerOnStartApp(callback)
            }
        }
        // Assigned when construction finishes, so each new handler replaces the previously stored
        // one.
        INSTANCE = this
    }

    companion object {
        private const val DEFAULT_TIMEOUT_MS = 5000L

        @SuppressLint("StaticFieldLeak")
        var INSTANCE: InitConfigHandler? = null

        /**
         * Ignoring unknown keys lets config JSON carry fields this code does not model; the
         * default connection manager and cache both use it.
         */
        private val json: Json = Json { ignoreUnknownKeys = true }
    }

    fun setConsent(trackingConsent: TrackingConsent) {
        consentManager.setConsent(trackingConsent)
    }

    /**
     * Returns at most one entry, a Snowplow config, only when the flags enable Snowplow and the
     * config has a snowplow section. A null config or disabled flag gives an empty list.
     */
    private fun createTrackingConfigs(initConfig: InitConfig?): List<TrackingConfig> {

        val trackingConfigMap = mutableListOf<TrackingConfig>()
        val featureFlags = featureFlagFactory.create(initConfig)

        if (featureFlags.snowplowEnabled) {
            initConfig?.snowplow?.let {
                trackingConfigMap.add(TrackingConfig.Snowplow(it))
            }
        }

        return trackingConfigMap
    }

    private fun registerOnStartApp(callback: () -> Unit) {
        // Lifecycle observers must be added on the main thread. The observer is not removed, so
        // every transition to started, including one delivered at registration, runs another fetch
        // and callback.
        scope.launch(dispatchers.main) {
            processLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    scope.launch(dispatchers.io) {
                        fetchConfig(callback)
                    }
                }
            })
        }
    }

    /**
     * The request runs in a separate async so withTimeoutOrNull can stop waiting after
     * initConfigTimeout (default 5000 ms). On timeout, result is null, nothing is cached, and
     * onConfigFetched still runs.
     */
    internal suspend fun fetchConfig(onConfigFetched: () -> Unit) {
        val request = scope.async(dispatchers.io) {
            initConfigConnectionManager.fetchConfig(context, platform, environment, apiKey)
        }
        val result = withTimeoutOrNull(initConfigTimeout) {
            request.await()
        }
        fetchedInitConfig = result?.initConfig

        result?.let {
            initConfigCache.putInCache(context, it)
        }

        onConfigFetched()
    }
}
