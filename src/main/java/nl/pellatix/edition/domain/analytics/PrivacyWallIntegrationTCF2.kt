/*
 * Turns a fixed TCF 2 consent result into the PrivacyWallIntegration view. Purpose names are read
 * from string resources when the object is built, and each consent flag checks whether the user's
 * accepted categories contain the matching name. IAB TC data entries supply the policy version and
 * the geolocation opt-in. The consent never changes after construction, so the observer methods do
 * nothing. Functional and analytics consent are always reported as given.
 */
package nl.pellatix.edition.domain.analytics

import com.lorrefen.gdpr_cmplibrary.GDPRUserConsent
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.edition.R
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration

/**
 * consentUUID may be null, and privacyUuid passes it through as it is.
 */
class PrivacyWallIntegrationTCF2(
    resources: AndroidResourceProvider,
    private val userConsent: GDPRUserConsent,
    private val consentUUID: String?
) : PrivacyWallIntegration {

    /**
     * Each purpose name is resolved once. The flags use exact equality against acceptedCategories,
     * so a resource text must match the category name reported by the consent library character
     * for character.
     */
    private val purposeRecommendation =
        resources.getString(R.string.privacy_wall_purpose_contentrecommendation)

    private val purposeSocialMedia =
        resources.getString(R.string.privacy_wall_purpose_socialmedia)

    private val purposeMarketing =
        resources.getString(R.string.privacy_wall_purpose_marketing)

    private val purposeTAStoreAccess =
        resources.getString(R.string.privacy_wall_purpose_targetedadvertising_1_store_access_information)

    private val purposeTASelecBasicAds =
        resources.getString(R.string.privacy_wall_purpose_targetedadvertising_2_select_basic_ads)

    private val purposeTAAdsProfile =
        resources.getString(R.string.privacy_wall_purpose_targetedadvertising_3_create_ads_profile)

    private val purposeTAPersonalisedAds =
        resources.getString(R.string.privacy_wall_purpose_targetedadvertising_4_select_personalised_ads)

    private val purposeTAAdPerformance =
        resources.getString(R.string.privacy_wall_purpose_targetedadvertising_7_measure_ad_performance)

    private val purposeTAAudienceInsight =
        resources.getString(R.string.privacy_wall_purpose_targetedadvertising_9_market_research_audience_insight)

    private val purposeTAAdImproveProduct =
        resources.getString(R.string.privacy_wall_purpose_targetedadvertising_10_develop_ad_improve_product)

    private val purposeGamblingConsent =
        resources.getString(R.string.privacy_wall_purpose_gambling)

    override fun addObserver(o: () -> Unit) {
        // ignore, the consent won't change
    }

    override fun removeObserver(o: () -> Unit) {
        // ignore, the consent won't change
    }

    override fun notifyObservers() {
        // ignore, the consent won't change
    }

    override val privacyUuid: String?
        get() = consentUUID
    /**
     * The TC data value is turned into a string and then parsed. A missing or non-numeric entry
     * gives null. A value of 4, stored either as a number or as "4", gives 4.
     */
    override val privacyVersion: Int?
        get() = userConsent.TCData["IABTCF_PolicyVersion"]?.toString()?.toIntOrNull()

    /**
     * Joins the labels of the given consents with "|", in this fixed order. Functional and
     * analytics are always true, so the result is never empty. With only recommendation and social
     * media accepted, it gives "functional|analytics|content_recommendation|social_media".
     * Marketing, geolocation and gambling are never included.
     */
    override val consentStringSource: String
        get() = listOfNotNull(
            "functional".takeIf { isFunctionalConsentGivenSource },
            "analytics".takeIf { isAnalyticsConsentGivenSource },
            "content_recommendation".takeIf { isContentRecommendationConsentGivenSource },
            "targeted_advertising".takeIf { isTargetedAdvertisingConsentGivenSource },
            "social_media".takeIf { isSocialMediaConsentGivenSource },
        ).joinToString(separator = "|")

    override val iabConsentStringSource: String?
        get() = userConsent.consentString

    /**
     * Hard-coded to true. This also keeps "functional" at the front of consentStringSource.
     */
    override val isFunctionalConsentGivenSource: Boolean
        get() = true

    override val isAnalyticsConsentGivenSource: Boolean
        get() = true

    override val isContentRecommendationConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeRecommendation)

    override val isSocialMediaConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeSocialMedia)

    override val isMarketingConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeMarketing)

    /**
     * Under IAB TCF, IABTCF_SpecialFeaturesOptIns is a binary string whose first position is
     * special feature 1. Only '1' there counts as consent. A missing entry, a non-string value or
     * an empty string all give false.
     */
    override val isGeolocationConsentGivenSource: Boolean
        get() = userConsent.TCData["IABTCF_SpecialFeaturesOptIns"]?.let { it as? String }?.getOrNull(
            0
        ) == '1'

    override val isTargetedAdvertisingPurpose1ConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeTAStoreAccess)

    override val isTargetedAdvertisingPurpose2ConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeTASelecBasicAds)

    override val isTargetedAdvertisingPurpose3ConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeTAAdsProfile)

    override val isTargetedAdvertisingPurpose4ConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeTAPersonalisedAds)

    override val isTargetedAdvertisingPurpose7ConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeTAAdPerformance)

    override val isTargetedAdvertisingPurpose9ConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeTAAudienceInsight)

    override val isTargetedAdvertisingPurpose10ConsentGivenSource: Boolean
        get() = userConsent.acceptedCategories.contains(purposeTAAdImproveProduct)

    /**
     * All seven listed purposes must be accepted. If any one is missing, targeted advertising is
     * false and its label is left out of consentStringSource. Purposes 5, 6 and 8 are not checked.
     */
    override val isTargetedAdvertisingConsentGivenSource: Boolean
        get() = isTargetedAdvertisingPurpose1ConsentGivenSource
                && isTargetedAdvertisingPurpose2ConsentGivenSource
                && isTargetedAdvertisingPurpose3ConsentGivenSource
                && isTargetedAdvertisingPurpose4ConsentGivenSource
                && isTargetedAdvertisingPurpose7ConsentGivenSource
                && isTargetedAdvertisingPurpose9ConsentGivenSource
                && isTargetedAdvertisingPurpose10ConsentGivenSource

    /**
     * If the gambling purpose resource resolves to an empty string, the result is false without
     * looking at the accepted categories.
     */
    override val isGamblingConsentGivenSource: Boolean
        get() = purposeGamblingConsent.isNotEmpty()
                && userConsent.acceptedCategories.contains(purposeGamblingConsent)

}
