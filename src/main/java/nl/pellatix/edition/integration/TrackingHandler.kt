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
     * Read once at construction, so later changes to the repository flags do not affect a handler
     * that has already been created.
     */
    private val initialisationOptions = mutableListOf<InitialisationOption>().apply {
        if (trackingConfigRepository.initOptionClearCache) add(InitialisationOption.CLEAR_CACHE)
        if (trackingConfigRepository.initOptionShipped) add(InitialisationOption.SHIPPED)
    }
    private var initConfigHandler: InitConfigHandler? = null

    fun updateConsent(privacyWallIntegration: PrivacyWallIntegration) {
        // When tracking is disabled, no handler is ever created and no consent is sent.
        if (!trackingConfigRepository.enabled) return
        // Several flags share one privacy wall source, and three legitimate-interest flags are
        // always sent as true whatever the privacy wall holds.
        val trackingConsent = TrackingConsent(
            iab1 = privacyWallIntegration.isTargetedAdvertisingPurpose1ConsentGivenSource,
            iab2 = privacyWallIntegration.isTargetedAdvertisingPurpose2ConsentGivenSource,
            iab3 = privacyWallIntegration.isTargetedAdvertisingPurpose3ConsentGivenSource,
            iab4 = privacyWallIntegration.isTargetedAdvertisingPurpose4ConsentGivenSource,
            iab5 = privacyWallIntegration.isContentRecommendationConsentGivenSource,
            iab6 = privacyWallIntegration.isContentRecommendationConsentGivenSource,
            iab7 = privacyWallIntegration.isTargetedAdvertisingPurpose7ConsentGivenSource,
            iab8 = privacyWallIntegration.isTargetedAdvertisingPurpose9ConsentGivenSource,
            iab9 = privacyWallIntegration.isTargetedAdvertisingPurpose10ConsentGivenSource,
            iab10 = privacyWallIntegration.isContentRecommendationConsentGivenSource,
            iabLegIntAdPers = privacyWallIntegration.isSocialMediaConsentGivenSource,
            iabLegIntContPers = true,
            iabLegIntAdMeas = privacyWallIntegration.isGeolocationConsentGivenSource,
            iabLegIntContMeas = true,
            iabLegIntMarMeas = privacyWallIntegration.isMarketingConsentGivenSource,
            iabLegIntMarPers = true,
            iabLegIntProdImprov = privacyWallIntegration.isContentRecommendationConsentGivenSource,
            iabVendAddAd = privacyWallIntegration.isTargetedAdvertisingConsentGivenSource
        )
        // Created lazily on the first enabled consent update, so the SDK is not set up until
        // consent is known. Later calls reuse the same handler.
        if (initConfigHandler == null) {
            initConfigHandler = createInitConfigHandler()
        }
        initConfigHandler?.setConsent(trackingConsent)
    }

    private fun createInitConfigHandler(): InitConfigHandler {
        // Any app environment other than Production, including debug or test setups, selects
        // acceptance along with the acceptance API key.
        val isProduction = debugInteractor.getAppEnvironment() == Environment.Production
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
            onEvent = object : TrackingResponseListener {
                // Tracking responses are deliberately ignored.
                override fun onEvent(event: TrackingResponse) {
                }
            },
            initialisationOptions = initialisationOptions,
            pageViewIdProvider = object : PageViewIdProvider {
                override fun getPageViewId(): String {
                    // Always requests the Feed page view id, whatever screen is active when the
                    // SDK asks.
                    return getAdvertisementPageViewIdUseCase.invoke(PageViewType.Feed)
                }
            },
        )
    }
}
