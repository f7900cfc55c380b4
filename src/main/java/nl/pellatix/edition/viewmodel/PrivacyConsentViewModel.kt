/*
 * Gives screens a consent client for their activity and records the privacy wall screen view.
 * Client creation goes through an injected ConsentClientFactory. The nested implementation here
 * builds a LifecycleAwareConsentClient from the activity and the consent configuration repository.
 */
package nl.pellatix.edition.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.ui.privacywall.ConsentClient

@HiltViewModel
class PrivacyConsentViewModel @Inject constructor(
    private val consentClientFactory: ConsentClientFactory,
    private val trackingManager: TrackingManager
) : ViewModel() {
    fun createClientForActivity(activity: FragmentActivity): ConsentClient {
        return consentClientFactory.createClient(activity)
    }

    class ViewModelConsentClientFactory(private val consentConfigurationRepository: ConsentConfigurationRepository) : ConsentClientFactory {
        override fun createClient(activity: FragmentActivity): ConsentClient {
            return LifecycleAwareConsentClient(activity, consentConfigurationRepository)
        }
    }

    /**
     * Sends the privacy wall screen view through safeTrack and returns safeTrack's result to the
     * caller.
     */
    fun trackPrivacyWallOpen() = trackingManager.screenView
        .safeTrack(ScreenViewEvent.PrivacyWall())
}
