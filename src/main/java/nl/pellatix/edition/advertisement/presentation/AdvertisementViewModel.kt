/*
 * Hilt view model that exposes the ad-loading delegate's methods directly and clears its cached ad
 * views when the view model is cleared.
 */
package nl.pellatix.edition.advertisement.presentation

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class AdvertisementViewModel @Inject constructor(
    private val advertisementLoadingDelegate: AdvertisementLoadingDelegate,
) : ViewModel(), AdvertisementLoadingDelegate by advertisementLoadingDelegate {
    override fun onCleared() {
        super.onCleared()
        clearCachedAdvertisements()
    }
}
