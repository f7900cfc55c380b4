/*
 * Provides a fixed state in which no consent is given. Each flag defaults to false, the consent
 * string to empty and the other strings to null, and the observer calls do nothing.
 */
package nl.pellatix.edition.domain.analytics.consent.privacywall

/**
 * As a data class, copy can set chosen flags while the rest stay false. Equality compares only
 * constructor values, so privacyUuid and privacyVersion never affect it.
 */
data class PrivacyWallIntegrationDefaultState(
    override val consentStringSource: String = "",
    override val iabConsentStringSource: String? = null,
    override val isFunctionalConsentGivenSource: Boolean = false,
    override val isAnalyticsConsentGivenSource: Boolean = false,
    override val isContentRecommendationConsentGivenSource: Boolean = false,
    override val isSocialMediaConsentGivenSource: Boolean = false,
    override val isMarketingConsentGivenSource: Boolean = false,
    override val isGeolocationConsentGivenSource: Boolean = false,
    override val isTargetedAdvertisingPurpose1ConsentGivenSource: Boolean = false,
    override val isTargetedAdvertisingPurpose2ConsentGivenSource: Boolean = false,
    override val isTargetedAdvertisingPurpose3ConsentGivenSource: Boolean = false,
    override val isTargetedAdvertisingPurpose4ConsentGivenSource: Boolean = false,
    override val isTargetedAdvertisingPurpose7ConsentGivenSource: Boolean = false,
    override val isTargetedAdvertisingPurpose9ConsentGivenSource: Boolean = false,
    override val isTargetedAdvertisingPurpose10ConsentGivenSource: Boolean = false,
    override val isTargetedAdvertisingConsentGivenSource: Boolean = false,
    override val isGamblingConsentGivenSource: Boolean = false,
) : PrivacyWallIntegration {
    /**
     * Both are getters that always return null, not constructor parameters.
     */
    override val privacyUuid: String?
        get() = null
    override val privacyVersion: Int?
        get() = null

    /**
     * The callback is dropped, so nothing added here ever runs.
     */
    override fun addObserver(o: () -> Unit) {}

    override fun removeObserver(o: () -> Unit) {}

    override fun notifyObservers() {}
}
