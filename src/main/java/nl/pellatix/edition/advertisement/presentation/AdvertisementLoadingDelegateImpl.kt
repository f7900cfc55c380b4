/*
 * Caches ad views by slot name, so a repeated request for a slot returns the existing view instead
 * of loading it again through AdvertisementLoadingHandler. The entries hold weak references, so a
 * view nothing else references can be collected, and the next request then reloads it.
 */
package nl.pellatix.edition.advertisement.presentation

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import be.pellatix.advertising.banner.base.AdResponse

import java.lang.ref.WeakReference

import javax.inject.Inject

import nl.pellatix.edition.advertisement.domain.model.Advertisement
import nl.pellatix.edition.domain.PageViewType

class AdvertisementLoadingDelegateImpl @Inject constructor(
    private val advertisementLoadingHandler: AdvertisementLoadingHandler,
) : AdvertisementLoadingDelegate {

    /**
     * A null load result is stored as a reference to null, so the next request for that slot tries
     * to load it again.
     */
    private var cachedAdvertisements: MutableMap<String, WeakReference<ViewGroup?>> = mutableMapOf()

    override fun getOrCreateAdvertisement(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        advertisement: Advertisement,
        pageViewType: PageViewType,
        onAdResponse: (AdResponse) -> Unit,
    ): ViewGroup? = cachedAdvertisements[advertisement.slotName]?.get() ?: advertisementLoadingHandler.load(context, lifecycleOwner, advertisement, pageViewType, onAdResponse).also { cachedAdvertisements[advertisement.slotName] = WeakReference(it) }

    /**
     * Clears each reference and then replaces the map, so any view still held elsewhere is no
     * longer returned by this cache.
     */
    override fun clearCachedAdvertisements() {
        cachedAdvertisements.entries.forEach { it.value.clear() }
        cachedAdvertisements = mutableMapOf()
    }
}
