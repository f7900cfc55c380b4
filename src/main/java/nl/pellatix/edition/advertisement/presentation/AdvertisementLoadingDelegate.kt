/*
 * Contract for getting an ad view for a slot, reusing one already built where possible, and for
 * dropping all reused views. Responses from the ad library reach the caller through the callback.
 */
package nl.pellatix.edition.advertisement.presentation

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import be.pellatix.advertising.banner.base.AdResponse

import nl.pellatix.edition.advertisement.domain.model.Advertisement
import nl.pellatix.edition.domain.PageViewType

interface AdvertisementLoadingDelegate {
    fun getOrCreateAdvertisement(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        advertisement: Advertisement,
        pageViewType: PageViewType,
        onAdResponse: (AdResponse) -> Unit,
    ): ViewGroup?

    fun clearCachedAdvertisements()
}
