/*
 * Describes one privacy wall consent snapshot: a consent string, an optional IAB string, a privacy
 * id and version, and a Boolean flag for each consent category or advertising purpose. Observers
 * are no-argument callbacks, so they get no data and must read these properties again after
 * notifyObservers runs.
 */
package nl.pellatix.edition.domain.analytics.consent.privacywall

import nl.pellatix.common.observer.Observable

interface PrivacyWallIntegration : Observable {
    companion object

    val consentStringSource: String

    /**
     * Nullable, unlike consentStringSource, so a missing IAB string is kept apart from an empty
     * one.
     */
    val iabConsentStringSource: String?

    val privacyUuid: String?

    val privacyVersion: Int?

    val isAnalyticsConsentGivenSource: Boolean

    val isContentRecommendationConsentGivenSource: Boolean

    val isFunctionalConsentGivenSource: Boolean

    val isGamblingConsentGivenSource: Boolean

    val isGeolocationConsentGivenSource: Boolean

    val isMarketingConsentGivenSource: Boolean

    val isSocialMediaConsentGivenSource: Boolean

    val isTargetedAdvertisingConsentGivenSource: Boolean

    /**
     * Purpose flags exist only for 1, 2, 3, 4, 7, 9 and 10.
     */
    val isTargetedAdvertisingPurpose1ConsentGivenSource: Boolean

    val isTargetedAdvertisingPurpose2ConsentGivenSource: Boolean

    val isTargetedAdvertisingPurpose3ConsentGivenSource: Boolean

    val isTargetedAdvertisingPurpose4ConsentGivenSource: Boolean

    val isTargetedAdvertisingPurpose7ConsentGivenSource: Boolean

    val isTargetedAdvertisingPurpose9ConsentGivenSource: Boolean

    val isTargetedAdvertisingPurpose10ConsentGivenSource: Boolean

    override fun addObserver(o: () -> Unit)

    override fun removeObserver(o: () -> Unit)

    fun notifyObservers()
}
