/*
 * Builds the ad SDK configuration from the user's consent state, profile segments and advertising
 * IDs, and exposes two init flags read from dynamic feature toggles. getAdConfig pulls consents,
 * targeting and user IDs through private getters. Each getter queries the consent provider or the
 * user profile SDK afresh on every call.
 */
package nl.pellatix.edition.integration

import android.content.Context
import be.pellatix.advertising.banner.base.model.Consents
import be.pellatix.advertising.banner.builder.StringAdConfigBuilder
import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.userprofile.config.InitConfigHandler
import be.pellatix.consentstringprovider.ConsentStringProvider
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import javax.inject.Inject
import nl.pellatix.common.extensions.DarkModeConfig
import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository
import nl.pellatix.edition.repositories.DynamicFeatureRepository
import nl.pellatix.edition.repositories.DynamicFeatureToggle

/**
 * Implementation of the AdvertisementConfigRepository.
 */
class AdvertisementConfigRepositoryImpl @Inject constructor(
    private val dynamicFeatureRepository: DynamicFeatureRepository
) : AdvertisementConfigRepository {
    /**
     * Read from the toggle repository on every access; it is not cached here.
     */
    override val advertisingInitOptionClearCache: Boolean
        get() = dynamicFeatureRepository
            .getBoolean(DynamicFeatureToggle.AdvertisingInitOptionClearCache)

    override val advertisingInitOptionShipped: Boolean
        get() = dynamicFeatureRepository
            .getBoolean(DynamicFeatureToggle.AdvertisingInitOptionShipped)

    /**
     * Returns null when no IAB consent string source is set, when that source yields null, or when
     * the builder throws. Otherwise it passes the consent string and fresh consents, targeting and
     * IDs to StringAdConfigBuilder.
     */
    override fun getAdConfig(
        context: Context,
        staticConfig: String,
        reRender: Int?,
        pageViewId: String,
    ): AdConfig? = ConsentStringProvider.getIABConsentStringSource()?.invoke()?.let { consentString ->
        val clientTargeting = clientTargeting.toMutableMap().apply {
            // For example, pageViewId "abc" with reRender 2 adds pageviewid=abc and rerender=2;
            // with reRender null, only pageviewid is added.
            this["pageviewid"] = pageViewId
            reRender?.let { this["rerender"] = reRender.toString() }
        }

        // Any exception from the builder is logged at error level, but only when a Tolbaaken
        // logger is set; null is returned either way.
        try {
            StringAdConfigBuilder().build(
                context,
                staticConfig,
                consents,
                consentString,
                clientTargeting,
                userIds
            )
        } catch (e: Exception) {
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(
                    logger,
                    null,
                    "StringAdConfigBuilder error : ${e.message}",
                    null,
                    TolbaakenLogLevel.Error
                )
            }
            null
        }
    }

    /**
     * Recomputed on each getAdConfig call. Segments are added with map plus, so a segment key
     * equal to av, darkmodus or gambling replaces the fixed value.
     */
    private val clientTargeting: Map<String, String>
        get() {
            val segments = InitConfigHandler.INSTANCE.userProfileSDK.userSegmentsManager.segments()

            // Each segment's values become one string joined by ", ", so ["a", "b"] becomes "a,
            // b".
            val transformedSegments = segments.mapValues { entry -> entry.value.joinToString() }
            return mutableMapOf(
                "av" to "android-6.13.0",
                "darkmodus" to DarkModeConfig.isDarkModeEnabled.toString(),
                "gambling" to ConsentStringProvider.isGamblingConsentGiven().toString()
            ) + transformedSegments
        }

    /**
     * Builds the consents from the individual purposes of the IAB.
     */
    private val consents: Consents
        get() = Consents(
            ConsentStringProvider.isIABPurpose1ConsentGiven() ?: false,
            ConsentStringProvider.isIABPurpose2ConsentGiven() ?: false,
            ConsentStringProvider.isIABPurpose3ConsentGiven() ?: false,
            ConsentStringProvider.isIABPurpose4ConsentGiven() ?: false,
            ConsentStringProvider.isIABPurpose7ConsentGiven() ?: false,
            ConsentStringProvider.isIABPurpose9ConsentGiven() ?: false,
            ConsentStringProvider.isIABPurpose10ConsentGiven() ?: false
        )

    /**
     * Get all ID's used for advertising.
     */
    private val userIds: Map<String, String>
        get() = InitConfigHandler.INSTANCE.userProfileSDK.idManager.getUserIds()
}
