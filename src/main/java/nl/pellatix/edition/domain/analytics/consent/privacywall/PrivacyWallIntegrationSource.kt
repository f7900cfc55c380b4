/*
 * Presents one PrivacyWallIntegration whose values come from a swappable concrete implementation,
 * with fixed fallbacks when none is set. Observers register on this source, not on the concrete.
 * The source attaches its own observer lambda to whichever concrete is current and relays that
 * concrete's change signals. Assigning a new concrete moves the lambda across and notifies
 * observers at once. It also pushes the new concrete to the delegate's state flow on the app
 * scope.
 */
package nl.pellatix.edition.domain.analytics.consent.privacywall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.pellatix.common.observer.Observable
import nl.pellatix.common.observer.ObservableBase
import nl.pellatix.edition.foundation.coroutines.AppScope

/**
 * Source for the [PrivacyWallIntegration] that forwards to an underlying
 * platform specific implementation.
 *
 * This class will also make sure observers are attached and
 * notified when changing out the implementation.
 */
class PrivacyWallIntegrationSource(
    @AppScope private val appScope: CoroutineScope,
    initialPrivacyWallConcrete: PrivacyWallIntegration? = null,
    private val privacyWallIntegrationDelegate: PrivacyWallIntegrationDelegate,
) : PrivacyWallIntegration, Observable {
    /**
     * This is true only while observer relays a signal, so a signal raised again during that relay
     * is dropped instead of recursing.
     */
    private var notifying = false
    private val observableBase = ObservableBase()

    val observer: () -> Unit = {
        if (!notifying) {
            notifying = true
            notifyObservers()
            notifying = false
        }
    }

    init {
        // This only attaches the relay; the delegate keeps its default state until the first
        // assignment to privacyWallConcrete.
        initialPrivacyWallConcrete?.addObserver(observer)
    }

    /**
     * The concrete implementation of [PrivacyWallIntegration] which can be
     * changed out by assigning to this field.
     */
    var privacyWallConcrete: PrivacyWallIntegration? = initialPrivacyWallConcrete
        set(value) {
            // The old concrete is detached first, so its later changes no longer reach this
            // source's observers.
            field?.removeObserver(observer)
            field = value
            value?.addObserver(observer)
            // This is called directly rather than through observer, so the notifying guard does
            // not apply to swaps.
            notifyObservers()
            // A null assignment is not forwarded, which leaves the delegate at the last non-null
            // concrete. The update runs asynchronously, so collectors may see it after observers
            // were already notified.
            field?.let { privacyWallIntegration ->
                appScope.launch {
                    privacyWallIntegrationDelegate.updatePrivacyWallIntegrationState(privacyWallIntegration)
                }
            }

        }


    override val privacyUuid: String?
        get() = privacyWallConcrete?.privacyUuid

    override val privacyVersion: Int?
        get() = privacyWallConcrete?.privacyVersion

    /**
     * With no concrete this is the empty string, while privacyUuid, privacyVersion and
     * iabConsentStringSource yield null.
     */
    override val consentStringSource: String
        get() = privacyWallConcrete?.consentStringSource ?: ""

    override val iabConsentStringSource: String?
        get() = privacyWallConcrete?.iabConsentStringSource

    /**
     * Every consent flag reads false while no concrete is set.
     */
    override val isFunctionalConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isFunctionalConsentGivenSource ?: false

    override val isAnalyticsConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isAnalyticsConsentGivenSource ?: false

    override val isContentRecommendationConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isContentRecommendationConsentGivenSource ?: false

    override val isSocialMediaConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isSocialMediaConsentGivenSource ?: false

    override val isMarketingConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isMarketingConsentGivenSource ?: false

    override val isGeolocationConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isGeolocationConsentGivenSource ?: false
    override val isTargetedAdvertisingPurpose1ConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isTargetedAdvertisingPurpose1ConsentGivenSource ?: false
    override val isTargetedAdvertisingPurpose2ConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isTargetedAdvertisingPurpose2ConsentGivenSource ?: false
    override val isTargetedAdvertisingPurpose3ConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isTargetedAdvertisingPurpose3ConsentGivenSource ?: false
    override val isTargetedAdvertisingPurpose4ConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isTargetedAdvertisingPurpose4ConsentGivenSource ?: false
    override val isTargetedAdvertisingPurpose7ConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isTargetedAdvertisingPurpose7ConsentGivenSource ?: false
    override val isTargetedAdvertisingPurpose9ConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isTargetedAdvertisingPurpose9ConsentGivenSource ?: false
    override val isTargetedAdvertisingPurpose10ConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isTargetedAdvertisingPurpose10ConsentGivenSource ?: false
    override val isTargetedAdvertisingConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isTargetedAdvertisingConsentGivenSource ?: false
    override val isGamblingConsentGivenSource: Boolean
        get() = privacyWallConcrete?.isGamblingConsentGivenSource ?: false

    /**
     * Observers are stored in observableBase and stay registered across swaps of the concrete,
     * because only the relay lambda moves.
     */
    override fun addObserver(o: () -> Unit) {
        observableBase.addObserver(o)
    }


    override fun notifyObservers() {
        observableBase.notifyObservers()
    }


    override fun removeObserver(o: () -> Unit) {
        observableBase.removeObserver(o)
    }
}
