/*
 * Builds and starts Xandr banner ad requests. The constructor applies static SDK settings for test
 * mode and, when given, DSA settings. Each load call creates a banner view from the ad config and
 * writes consent-gated user ids and video player options into shared SDK state, so every load
 * replaces what an earlier load set. It then starts a coroutine that awaits keyword processing on
 * the IO dispatcher before calling loadAd on the main dispatcher. The XandrAd wrapping the same
 * view is returned at once, before that coroutine has sent the request.
 */
package be.pellatix.advertising.banner.xandr

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner

import be.pellatix.advertising.banner.base.AdManager
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.coroutine.Dispatchers
import be.pellatix.advertising.banner.base.coroutine.ScopeProvider
import be.pellatix.advertising.banner.base.performance.PerformanceEvent
import be.pellatix.advertising.banner.base.performance.PerformanceTracker
import be.pellatix.advertising.banner.base.tracking.TrackingEventsManager
import be.pellatix.advertising.banner.xandr.enhancer.XandrRequestEnhancer
import be.pellatix.advertising.banner.xandr.model.DSAConfig
import be.pellatix.advertising.banner.xandr.model.NativeTemplate
import be.pellatix.advertising.banner.xandr.model.Product
import be.pellatix.advertising.banner.xandr.model.XandrAdConfig
import be.pellatix.advertising.banner.xandr.view.XandrAd

import com.appnexus.opensdk.ANClickThroughAction
import com.appnexus.opensdk.ANDSASettings
import com.appnexus.opensdk.ANDSATransparencyInfo
import com.appnexus.opensdk.ANUserId
import com.appnexus.opensdk.ANVideoPlayerSettings
import com.appnexus.opensdk.AdSize
import com.appnexus.opensdk.SDKSettings

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use companion object `Factory` to create a XandrAdManager.
 *
 * @param memberId Xandr member id
 * @param requestEnhancers `XandrRequestEnhancer`s used by the default custom keywords processor before executing an adRequest
 * @param enableTestMode indicates whether testMode for Xandr should be set to enabled or not
 */
@StabilityInferred(1)
class XandrAdvertisingManager constructor(
    private val memberId: Int,
    requestEnhancers: List<XandrRequestEnhancer>,
    enableTestMode: Boolean,
    dsa: DSAConfig?,
    private val products: List<Product>,
    private val templates: List<NativeTemplate>,
    private val trackingEventsManager: TrackingEventsManager?,
    private val performanceTracker: PerformanceTracker?,
    private val bannerAdViewFactory: BannerAdViewFactory = BannerAdViewFactory,
    private val xandrCustomKeyWordsProcessor: XandrCustomKeyWordsProcessor =
        DefaultXandrCustomKeyWordsProcessor(
            requestEnhancers = requestEnhancers,
        ),
    private val scopeProvider: ScopeProvider = ScopeProvider,
    private val dispatchers: Dispatchers = Dispatchers,
    private val videoPlayerSettings: ANVideoPlayerSettings = ANVideoPlayerSettings.getVideoPlayerSettings(),
) : AdManager<XandrAdConfig, XandrAd>() {

    /**
     * Test mode is set on every construction, but the ANDSASettings calls run only when dsa is
     * non-null; with a null dsa, any DSA values set earlier are left in place.
     */
    init {
        SDKSettings.enableTestMode(enableTestMode)
        dsa?.let {
            ANDSASettings.setDSARequired(it.required)
            ANDSASettings.setPubRender(it.pubRender)
            // Each transparency entry becomes one ANDSATransparencyInfo built from its domain and
            // dsaParams, collected into an ArrayList.
            ANDSASettings.setTransparencyList(
                ArrayList(
                    it.transparencyList.map { transparency ->
                        ANDSATransparencyInfo(transparency.domain, transparency.dsaParams)
                    },
                ),
            )
        }
    }

    /**
     * create passes only the required values. The view factory, ScopeProvider, Dispatchers and
     * video player settings take their defaults, and the keyword processor is a
     * DefaultXandrCustomKeyWordsProcessor wrapping requestEnhancers.
     */
    companion object Factory {
        // region Parameters: factory interface

        fun create(
            memberId: Int,
            requestEnhancers: List<XandrRequestEnhancer>,
            enableTestMode: Boolean,
            products: List<Product>,
            templates: List<NativeTemplate>,
            trackingEventsManager: TrackingEventsManager?,
            performanceTracker: PerformanceTracker?,
            dsa: DSAConfig?,
        ) = XandrAdvertisingManager(
            memberId = memberId,
            requestEnhancers = requestEnhancers,
            enableTestMode = enableTestMode,
            dsa = dsa,
            products = products,
            templates = templates,
            trackingEventsManager = trackingEventsManager,
            performanceTracker = performanceTracker,
        )

        // endregion
    }

    /**
     * Returns synchronously with a view that has not yet requested an ad. The request is sent
     * later from the coroutine below, and failures after that point reach the listener.
     */
    override fun load(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        config: XandrAdConfig,
        listener: AdResponseListener,
        identifier: String?,
    ): XandrAd {
        val bannerAdView = bannerAdViewFactory.create(context).apply {
            // A member id in the config overrides the manager's own. For example, config.memberId
            // null with a manager memberId of 42 uses 42.
            setInventoryCodeAndMemberID(config.memberId ?: memberId, config.inventoryCode)
            setClickThroughAction(ANClickThroughAction.RETURN_URL)
            // An interval of 0 keeps the SDK from refreshing the view by itself, so a new ad only
            // comes from another load.
            setAutoRefreshInterval(0)
            // The renderer id is set only when the native config provides one.
            config.nativeAdConfig.rendererId?.let { setRendererId(it.toInt()) }
            setAllowBannerDemand(config.adType.banner)
            setAllowNativeDemand(config.adType.native)
            setAllowVideoDemand(config.adType.video)
            setAdSizes(
                config
                    .sizes
                    .map { adSize -> AdSize(adSize.width, adSize.height) },
            )
        }

        // The first key in preferredPublisherId that has a value in userIds wins. For preferred
        // keys [a, b] where only b is present, b's value is used; if no key matches, the result is
        // null.
        val publisherUserId = config.preferredPublisherId.firstNotNullOfOrNull { userId ->
            config.userIds[userId]
        }

        // Every external id yields an ANUserId, even when none of its preferred keys resolve, in
        // which case its id value is null.
        val userIds = config.externalUserIds.map { externalUserId ->
            val userId = externalUserId.preferredUserId.firstNotNullOfOrNull { userId ->
                config.userIds[userId]
            }

            ANUserId(externalUserId.userIdSource, userId)
        }

        // Without targeted-ads consent, the ids are overwritten with an empty list and an empty
        // publisher id. Because these are static SDK settings, they also hold for any view whose
        // request is sent after this call.
        if (config.consents.isTargetedAdsEnabled) {
            SDKSettings.setUserIds(userIds)
            SDKSettings.setPublisherUserId(publisherUserId)
        } else {
            SDKSettings.setUserIds(emptyList())
            SDKSettings.setPublisherUserId("")
        }

        // The same settings instance is reused by every load of this manager, so the most recent
        // config's adUx values are the ones in effect.
        videoPlayerSettings.apply {
            shouldShowTopBar(config.adUx.showVideoTopBar)
            shouldShowAdText(config.adUx.showVideoAdText)
            setAdText(config.adUx.videoAdText)
            shouldShowFullScreenControl(config.adUx.showVideoFullScreenControl)
            shouldShowClickThroughControl(config.adUx.showVideoLearnMoreControl)
            setClickThroughText(config.adUx.videoLearnMoreText)
            shouldShowVolumeControl(config.adUx.showVideoVolumeControl)
        }

        // The XandrAd below is built before this coroutine runs. Keyword processing runs off the
        // main thread on the IO dispatcher.
        scopeProvider.provideScope(lifecycleOwner).launch(dispatchers.io) {
            performanceTracker?.track(PerformanceEvent.AdPerformanceEvent.AdHeaderBiddingStarted(identifier))

            // Awaited before loadAd so the keywords are on the view when the request is built. The
            // header-bidding started and finished events bracket this step.
            xandrCustomKeyWordsProcessor.process(
                adView = bannerAdView,
                config = config,
            )

            performanceTracker?.track(PerformanceEvent.AdPerformanceEvent.AdHeaderBiddingFinished(identifier))

            // loadAd runs on the main dispatcher.
            withContext(dispatchers.main) {
                try {
                    bannerAdView.loadAd()
                    performanceTracker?.track(PerformanceEvent.AdPerformanceEvent.AdRequestSent(identifier))
                } catch (e: OutOfMemoryError) {
                    listener.onAdResponse(AdResponse.Failure.LowMemoryError)
                }
            }
        }

        // Wraps the same view the coroutine will load. Whether the ad collapses on failure follows
        // config.adUx.shouldCollapse.
        return XandrAd(
            bannerAdView = bannerAdView,
            lifecycle = lifecycleOwner.lifecycle,
            adConfig = config,
            listener = listener,
            products = products,
            templates = templates,
            trackingEventsManager = trackingEventsManager,
            performanceTracker = performanceTracker,
            identifier = identifier,
            xandrAdLoadedHandler = XandrAdLoadedHandler(
                shouldCollapseOnFailure = config.adUx.shouldCollapse,
            ),
        )
    }
}
