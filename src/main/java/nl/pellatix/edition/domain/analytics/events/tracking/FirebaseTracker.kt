/*
 * Validates analytics events and sends them to an AnalyticsTracker, and keeps consent state in
 * step with the privacy wall. At construction it sets fixed user properties and registers
 * onConsentUpdate as a privacy wall observer. trackEvent gets its Bundle from
 * createValidBundleFromEvent, which checks limits before flattening nested keys. Events that break
 * a limit go to handleInvalidEvent, which throws in non-release builds and logs an error in
 * release builds. onConsentUpdate points each global consent holder at a privacy wall function
 * reference, then passes the integration on to the user profile and tracking handlers.
 */
package nl.pellatix.edition.domain.analytics.events.tracking

import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.common.annotation.IsReleaseBuild
import nl.pellatix.edition.domain.analytics.consent.ConsentStringVariableProvider
import nl.pellatix.edition.domain.analytics.consent.IsAnalyticsConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsFunctionalConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsGamblingAdvertisementConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsIABPurpose10ConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsIABPurpose1ConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsIABPurpose2ConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsIABPurpose3ConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsIABPurpose4ConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsIABPurpose7ConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsIABPurpose9ConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsMarketingConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsPersonalisationConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsSocialMediaConsentGiven
import nl.pellatix.edition.domain.analytics.consent.IsTargetedAdvertisingConsentGiven
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.dispatcher.EventFactory
import nl.pellatix.edition.domain.analytics.dispatcher.FirebaseEventLimit
import nl.pellatix.edition.domain.analytics.dispatcher.FirebaseLimitBrokenError
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.manager.AnalyticsTracker
import nl.pellatix.edition.integration.TrackingHandler
import nl.pellatix.edition.integration.UserProfileHandler

@StabilityInferred(parameters = 0)
class FirebaseTracker(
    private val context: Context,
    private val privacyWallIntegration: PrivacyWallIntegration,
    private val eventFactory: EventFactory,
    private val firebaseAnalytics: AnalyticsTracker,
    private val userProfileHandler: UserProfileHandler,
    private val trackingHandler: TrackingHandler,
    @IsReleaseBuild
    private val isReleaseBuild: Boolean
) {
    companion object {
        const val UNKNOWN_EVENT_VALUE = "Error_UnknownEvent"
    }

    init {
        // Set only here; onConsentUpdate refreshes allow_personalized_ads but never app_version.
        firebaseAnalytics.setUserProperty("app_version", "6.13.0")
        // Without an IAB consent string source the property is forced to "false". Otherwise it
        // takes the string form of the marketing consent value, so true becomes "true".
        if (privacyWallIntegration.iabConsentStringSource != null) {
            firebaseAnalytics.setUserProperty("allow_personalized_ads", privacyWallIntegration.isMarketingConsentGivenSource.toString())
        } else {
            firebaseAnalytics.setUserProperty("allow_personalized_ads", "false")
        }
        // This block only registers the callback. The consent holders in onConsentUpdate are
        // assigned when the privacy wall notifies, not by the init block itself.
        privacyWallIntegration.addObserver(this::onConsentUpdate)
    }

    fun trackEvent(event: TrackingEventBundle) {
        // A null bundle means the event broke a limit in a release build, so it is dropped here
        // without being sent.
        val eventBundle = createValidBundleFromEvent(event) ?: return
        // A bundle without an "event" key is logged under an empty event name.
        val eventName = eventBundle.getString("event") ?: ""
        firebaseAnalytics.logEvent(eventName, eventBundle)
        // The debug line is written only when a Tolbaaken logger is set.
        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "Tracking event `$eventName`: $eventBundle", null, TolbaakenLogLevel.Info)
        }
    }

    @VisibleForTesting
    fun handleInvalidEvent(errorMessage: String) {
        // In non-release builds, limit violations throw so they surface during development. In
        // release builds the error is logged and the caller continues.
        if (!isReleaseBuild) {
            throw FirebaseLimitBrokenError(errorMessage)
        }

        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "Invalid tracking event: $errorMessage", null, TolbaakenLogLevel.Error)
        }
    }

    @VisibleForTesting
    fun onConsentUpdate() {
        // Unlike init, this does not check iabConsentStringSource first.
        firebaseAnalytics.setUserProperty("allow_personalized_ads", privacyWallIntegration.isMarketingConsentGivenSource.toString())

        // Function references are passed instead of values, so each holder reads the privacy
        // wall's current state on every query rather than a snapshot taken now.
        ConsentStringVariableProvider.setConsentStringSource(privacyWallIntegration::consentStringSource)

        IsMarketingConsentGiven.setMarketingConsentGivenSource(privacyWallIntegration::isMarketingConsentGivenSource)
        IsFunctionalConsentGiven.setFunctionalConsentGivenSource(privacyWallIntegration::isFunctionalConsentGivenSource)
        IsAnalyticsConsentGiven.setAnalyticsConsentGivenSource(privacyWallIntegration::isAnalyticsConsentGivenSource)
        IsSocialMediaConsentGiven.setSocialMediaConsentGivenSource(privacyWallIntegration::isSocialMediaConsentGivenSource)
        // Personalisation consent is backed by the content recommendation source.
        IsPersonalisationConsentGiven.setPersonalisationConsentGivenSource(privacyWallIntegration::isContentRecommendationConsentGivenSource)

        // Only IAB purposes 1, 2, 3, 4, 7, 9 and 10 are wired here.
        IsIABPurpose1ConsentGiven.setIABPurpose1ConsentGivenSource(privacyWallIntegration::isTargetedAdvertisingPurpose1ConsentGivenSource)
        IsIABPurpose2ConsentGiven.setIABPurpose2ConsentGivenSource(privacyWallIntegration::isTargetedAdvertisingPurpose2ConsentGivenSource)
        IsIABPurpose3ConsentGiven.setIABPurpose3ConsentGivenSource(privacyWallIntegration::isTargetedAdvertisingPurpose3ConsentGivenSource)
        IsIABPurpose4ConsentGiven.setIABPurpose4ConsentGivenSource(privacyWallIntegration::isTargetedAdvertisingPurpose4ConsentGivenSource)
        IsIABPurpose7ConsentGiven.setIABPurpose7ConsentGivenSource(privacyWallIntegration::isTargetedAdvertisingPurpose7ConsentGivenSource)
        IsIABPurpose9ConsentGiven.setIABPurpose9ConsentGivenSource(privacyWallIntegration::isTargetedAdvertisingPurpose9ConsentGivenSource)
        IsIABPurpose10ConsentGiven.setIABPurpose10ConsentGivenSource(privacyWallIntegration::isTargetedAdvertisingPurpose10ConsentGivenSource)

        IsTargetedAdvertisingConsentGiven.setTargetedAdvertisingConsentGivenSource(privacyWallIntegration::isTargetedAdvertisingConsentGivenSource)

        IsGamblingAdvertisementConsentGiven.setGamblingConsentGivenSource(privacyWallIntegration::isGamblingConsentGivenSource)

        // The handlers run after all holders are rewired and receive the whole integration.
        // updateUserIds also needs the Android context.
        userProfileHandler.updateConsent(privacyWallIntegration)
        userProfileHandler.updateUserIds(context, privacyWallIntegration)
        trackingHandler.updateConsent(privacyWallIntegration)
    }

    @VisibleForTesting
    fun createValidBundleFromEvent(event: TrackingEventBundle): Bundle? {
        // Nested keys are flattened into a single level, joined with "_"
        val bundle = event.createEvent(eventFactory)
        // Limits are checked on the nested bundle, and flattening happens only for a Valid result.
        val limit = bundle.checkEventIsWithinLimits()
        return when (limit) {
            is FirebaseEventLimit.Valid -> bundle.flattenByConcatenatingKeys("_")
            is FirebaseEventLimit.Invalid -> {
                // In non-release builds this call throws FirebaseLimitBrokenError, so the null
                // below is reached only in release builds.
                handleInvalidEvent(limit.message)
                null
            }
        }
    }
}
