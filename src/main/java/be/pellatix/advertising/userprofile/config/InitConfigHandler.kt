/*
 * Picks an init config and builds the user profile SDK from it. On construction, a coroutine on
 * the IO dispatcher clears the cache if asked. With SHIPPED it builds the SDK at once. Otherwise
 * it waits for the process's first onStart, fetches a config within a timeout, caches it and then
 * builds the SDK. The config is fixed when the SDK is first read, so fetchedInitConfig must be set
 * before then.
 */
package be.pellatix.advertising.userprofile.config

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import be.pellatix.advertising.userprofile.UserProfileSDK
import be.pellatix.advertising.userprofile.base.coroutine.Dispatchers
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig
import be.pellatix.advertising.userprofile.base.model.UserProfileSdkEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class InitConfigHandler(
    private val context: Context,
    private val platform: Platform,
    private val environment: Environment,
    private val onEvent: ((UserProfileSdkEvent) -> Unit)? = null,
    private val initialisationOptions: List<InitialisationOption>,
    private val initConfigConnectionManager: InitConfigConnectionManager = InitConfigConnectionManager.Factory.create(),
    private val initConfigTimeout: Long = DEFAULT_TIMEOUT_MS,
    internal val dispatchers: Dispatchers = Dispatchers,
    internal val scope: CoroutineScope = MainScope(),
    private val initConfigCache: InitConfigCache = InitConfigCache(context, platform),
    private val featureFlagFactory: FeatureFlags.Factory = FeatureFlags.Factory,
    private val userProfileSDKFactory: UserProfileSDK.Factory = UserProfileSDK.Factory,
    internal val processLifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle,
) {
    private var fetchedInitConfig: InitConfig? = null

    private val shippedInitConfig: InitConfig? by lazy {
        initConfigCache.readShippedConfig()
    }

    private val cachedInitConfig: InitConfig? by lazy {
        initConfigCache.readFromCache()
    }

    /**
     * Lazy, so a fetch that ends after the first read of userProfileSDK is ignored. Example: no
     * SHIPPED, fetch timed out, cache holds a config, so the cached one is used.
     */
    private val usedInitConfig: InitConfig? by lazy {
        if (initialisationOptions.contains(InitialisationOption.SHIPPED)) {
            shippedInitConfig
        } else {
            fetchedInitConfig ?: cachedInitConfig ?: shippedInitConfig
        }
    }

    val userProfileSDK: UserProfileSDK by lazy {
        userProfileSDKFactory.create(context, userProfileConfigs(usedInitConfig), onEvent)
    }


    /**
     * Adds at most one Cxense and one InHouseData entry, and each needs both its flag and its
     * config section, so a null initConfig gives an empty list.
     */
    private fun userProfileConfigs(initConfig: InitConfig?): List<UserProfileConfig> {
        val configs = mutableListOf<UserProfileConfig>()
        val featureFlags = featureFlagFactory.create(initConfig)
        if (featureFlags.cxenseEnabled) {
            initConfig?.cxense?.let {
                configs += UserProfileConfig.Cxense(
                    it.username,
                    it.apiKey,
                    it.persistedQueryIds,
                    it.siteGroupIds.associate { group -> group.type to group.siteGroupIds.toSet() }
                )
            }
        }
        if (featureFlags.inHouseDataEnabled) {
            initConfig?.inHouseData?.let {
                configs += UserProfileConfig.InHouseData(
                    environment.name,
                    it.dmoiApiKey,
                    it.rdmoiRotatingFrequencyInDays
                )
            }
        }
        return configs
    }

    companion object {
        /**
         * Each new handler overwrites this, and reading it before any handler exists throws.
         */
        lateinit var INSTANCE: InitConfigHandler
        private const val DEFAULT_TIMEOUT_MS = 5000L
    }

    init {
        scope.launch(dispatchers.io) {
            if (initialisationOptions.contains(InitialisationOption.CLEAR_CACHE)) {
                initConfigCache.clearCache(context)
            }
            // Reading userProfileSDK runs its lazy creation, so this lambda only defers building
            // until the chosen path calls it.
            val userProfileSDKInitializer: () -> Unit = { userProfileSDK }

            if (initialisationOptions.contains(InitialisationOption.SHIPPED)) {
                // start immediately after this
                userProfileSDKInitializer()
            } else {
                registerOnStartApp(userProfileSDKInitializer)
            }
        }
        INSTANCE = this
    }

    private fun registerOnStartApp(userProfileSDKInitializer: () -> Unit) {
        // Observers are added on the main dispatcher, as androidx Lifecycle requires the main
        // thread. If the process is already started, onStart is delivered right after adding.
        scope.launch(dispatchers.main) {
            val lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // trigger in background
                    processLifecycle.removeObserver(this)
                    scope.launch(dispatchers.io) {
                        fetchConfig(onConfigFetched = userProfileSDKInitializer)
                    }
                }
            }
            processLifecycle.addObserver(lifecycleObserver)
        }
    }

    internal suspend fun fetchConfig(onConfigFetched: () -> Unit) {
        val request = scope.async(dispatchers.io) {
            initConfigConnectionManager.fetchConfig(
                context = context,
                platform = platform,
                environment = environment
            )
        }
        // Gives null after initConfigTimeout ms (5000 by default). The async request belongs to
        // scope, not to this block, so it is not cancelled here, but its result is dropped.
        val model = withTimeoutOrNull(initConfigTimeout) {
            request.await()
        }
        fetchedInitConfig = model?.initConfig
        model?.let { initConfigCache.putInCache(context, it) }
        // Called even when model is null, so the SDK is still built, falling back to the cached or
        // shipped config.
        onConfigFetched()
    }
}
