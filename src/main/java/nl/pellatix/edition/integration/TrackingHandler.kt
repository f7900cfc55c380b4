/*
 * Forwards the privacy wall's consent choices to the tracking SDK, and creates that SDK's config
 * handler the first time consent arrives while tracking is enabled. The initialisation options are
 * built once, when the handler is constructed, from the repository flags. The app environment
 * selects both the tracking environment and the API key. The page view id is fetched again through
 * the advertisement use case each time the SDK reads it.
 */
package nl.pellatix.edition.integration

import android.content.Context

import be.pellatix.tracking.PageViewIdProvider
import be.pellatix.tracking.TrackingResponseListener
import be.pellatix.tracking.base.model.TrackingConsent
import be.pellatix.tracking.base.model.TrackingResponse
import be.pellatix.tracking.config.InitConfigHandler
import be.pellatix.tracking.config.InitialisationOption
import be.pellatix.tracking.config.Platform
import be.pellatix.tracking.config.Environment as TrackingEnvironment

import nl.pellatix.config.core.domain.DebugInteractor
import nl.pellatix.config.core.model.Environment
import nl.pellatix.edition.R
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.repositories.TrackingConfigRepository

class TrackingHandler(
    private val context: Context,
    private val trackingConfigRepository: TrackingConfigRepository,
    private val getAdvertisementPageViewIdUseCase: GetAdvertisementPageViewIdUseCase,
    private val debugInteractor: DebugInteractor
) {

    /**
     * This runs once at construction, so flag changes made later are not picked up. With both
     * flags true the list is [CLEAR_CACHE, SHIPPED], and with both false it is empty.
     */
    private val initialisationOptions = mutableListOf<InitialisationOption>().apply {
        if (trackingConfigRepository.initOptionClearCache) add(InitialisationOption.CLEAR_CACHE)
        if (trackingConfigRepository.initOptionShipped) add(InitialisationOption.SHIPPED)
    }
    /**
     * Stays null until the first updateConsent call made while tracking is enabled, then is reused
     * for every later call.
     */
    private var initConfigHandler: InitConfigHandler? = null

    fun updateConsent(privacyWallIntegration: PrivacyWallIntegration) {
        // When tracking is disabled the method returns before any consent is built, so no handler
        // is created and nothing is sent.
        if (!trackingConfigRepository.enabled) return
        // Several flags share one privacy wall source, and the analytics, functional and
        // non-personalised-ads flags are always sent as true whatever the privacy wall holds.
        val trackingConsent = TrackingConsent(
            storeAndOrAccessInfoAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose1ConsentGivenSource,
            selectBasicAdsAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose2ConsentGivenSource,
            createPersonalisedAdsProfileAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose3ConsentGivenSource,
            selectPersonalisedAdsAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose4ConsentGivenSource,
            createPersonalisedContentProfile = privacyWallIntegration.isContentRecommendationConsentGivenSource,
            selectPersonalisedContent = privacyWallIntegration.isContentRecommendationConsentGivenSource,
            measureAdPerformanceAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose7ConsentGivenSource,
            applyMarketResearchAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose9ConsentGivenSource,
            developAndImproveProductsAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose10ConsentGivenSource,
            contentRecommendation = privacyWallIntegration.isContentRecommendationConsentGivenSource,
            socialMediaCookies = privacyWallIntegration.isSocialMediaConsentGivenSource,
            analytics = true,
            deviceLocation = privacyWallIntegration.isGeolocationConsentGivenSource,
            functional = true,
            marketing = privacyWallIntegration.isMarketingConsentGivenSource,
            nonPersonalisedAds = true,
            personalisation = privacyWallIntegration.isContentRecommendationConsentGivenSource,
            targetedAdvertising = privacyWallIntegration.isTargetedAdvertisingConsentGivenSource
        )
        // Creating the handler lazily means the SDK is set up only once consent is known; later
        // calls just push new consent to the same handler.
        if (initConfigHandler == null) {
            initConfigHandler = createInitConfigHandler()
        }
        initConfigHandler?.setConsent(trackingConsent)
    }

    private fun createInitConfigHandler(): InitConfigHandler {
        // Any environment other than Production maps to ACCEPTANCE and the acceptance API key.
        val isProduction = debugInteractor.appEnvironment == Environment.Production
        return InitConfigHandler(
            context = context,
            platform = Platform(context.getString(R.string.tracking_profile_name)),
            environment = if (isProduction) {
                TrackingEnvironment.PRODUCTION
            } else {
                TrackingEnvironment.ACCEPTANCE
            },
            apiKey = context.getString(
                if (isProduction) R.string.tracking_api_key_production else R.string.tracking_api_key_acceptance
            ),
            responseListener = object : TrackingResponseListener {
                // Responses from the SDK are received but ignored.
                override fun onEvent(event: TrackingResponse) {
                }
            },
            initialisationOptions = initialisationOptions,
            pageViewIdProvider = object : PageViewIdProvider {
                // Because this is a getter, the use case runs on every read rather than once, and
                // it always asks for the Feed page view type.
                override val pageViewId: String
                    get() = getAdvertisementPageViewIdUseCase.invoke(PageViewType.Feed)
            },
        )
    }
}
