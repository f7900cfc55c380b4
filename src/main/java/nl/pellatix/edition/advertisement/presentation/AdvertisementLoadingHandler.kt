/*
 * Loads one ad through the ad library. It first asks the config repository for the slot's
 * configuration and stops with null if there is none. It then passes that configuration to the
 * AdManager with a listener that forwards every response to the caller. For slots with
 * re-rendering enabled, it counts impressions per slot and sends that count as the re-render value
 * on the slot's next load. The counts live in this instance, so they cover only the loads made
 * through it.
 */
package nl.pellatix.edition.advertisement.presentation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import be.pellatix.advertising.banner.AdManager
import be.pellatix.advertising.banner.Config
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import javax.inject.Inject

import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository
import nl.pellatix.edition.advertisement.domain.model.Advertisement
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.domain.PageViewType

class AdvertisementLoadingHandler @Inject constructor(
    private val getAdvertisementPageViewIdUseCase: GetAdvertisementPageViewIdUseCase,
    private val advertisementConfigRepository: AdvertisementConfigRepository,
) {

    /**
     * Impressions per slot name. A slot with no recorded impression has no entry, so its first
     * load sends null as the re-render value.
     */
    private val adSlotsReRenderCounter: MutableMap<String, Int> = mutableMapOf()
    /**
     * Config.adManager is read on first use, so it is read only once an ad is actually loaded.
     */
    private val adManager: AdManager by lazy { Config.adManager }

    /**
     * Unwraps ContextWrappers until it reaches an Activity. If there is none, it returns the
     * innermost context and logs a warning when a logger is set.
     */
    private tailrec fun findActivity(context: Context): Context = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> context.also {
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(logger, null, "Unable to find Activity in Context, returning context instead", null, TolbaakenLogLevel.Warn)
            }
        }
    }

    fun load(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        advertisement: Advertisement,
        pageViewType: PageViewType,
        onAdResponse: (AdResponse) -> Unit,
    ): ViewGroup? {
        val adConfig = advertisementConfigRepository.getAdConfig(
            context = context,
            staticConfig = advertisement.configJson,
            reRender = if (advertisement.reRenderEnabled) adSlotsReRenderCounter[advertisement.slotName] else 0,
            pageViewId = getAdvertisementPageViewIdUseCase(pageViewType),
        ) ?: return null
        return adManager.load(
            context = findActivity(context),
            lifecycleOwner = lifecycleOwner,
            config = adConfig,
            listener = object : AdResponseListener {
                override fun onAdResponse(adResponse: AdResponse) {
                    if (adResponse is AdResponse.Event.AdImpression && advertisement.reRenderEnabled) {
                        incrementAdSlotsReRenderCount(advertisement.slotName)
                    }
                    onAdResponse(adResponse)
                }
            },
            identifier = advertisement.slotName,
        )
    }

    private fun incrementAdSlotsReRenderCount(slotName: String) {
        adSlotsReRenderCounter[slotName] = (adSlotsReRenderCounter[slotName] ?: 0) + 1
    }

}
