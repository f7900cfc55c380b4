/*
 * Asks Criteo for header bids on one Google Ad Manager slot by handing the request builder to the
 * Criteo SDK. It then returns that same builder so the request can be built from it.
 */
package be.pellatix.advertising.banner.dfp.enhancer

import android.content.Context
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.log
import be.pellatix.advertising.banner.base.model.CriteoHeaderBidding
import be.pellatix.advertising.banner.dfp.model.DfpAdConfig
import be.pellatix.advertising.banner.headerbidding.CriteoSDK
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Adds Criteo bids to the request, for the slot's Criteo placement (its ad unit when none is set).
 */
class CriteoDfpRequestEnhancer(private val criteoSDK: CriteoSDK = CriteoSDK) : DfpRequestEnhancer {

    override suspend fun enhance(
        context: Context,
        builder: AdManagerAdRequest.Builder,
        config: DfpAdConfig,
        listener: AdResponseListener
    ): AdManagerAdRequest.Builder {
        // With no Criteo section, or no Android placement id in it, the slot's ad unit is used as
        // the placement. For example, a config with no criteo block bids on the ad unit itself.
        val placementId = config.headerBidding?.criteo?.placementIdAndroid ?: config.adUnit
        val sizes = config.headerBidding?.criteo?.sizes ?: CriteoHeaderBidding.defaultSizes
        criteoSDK.enrichAdObjectWithBid(builder, placementId, sizes)
        log("Criteo: asked bids for ${config.adUnit}")
        // The builder passed in is returned, not a new one, after the SDK has been given it.
        return builder
    }
}
