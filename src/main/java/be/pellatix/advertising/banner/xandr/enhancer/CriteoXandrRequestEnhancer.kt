/*
 * Collects Criteo bid parameters for a Xandr ad request: the Criteo SDK writes its entries into an
 * empty map, which is returned as extra request key-values. Missing Criteo settings fall back to
 * the config's inventory code and the default sizes.
 */
package be.pellatix.advertising.banner.xandr.enhancer

import be.pellatix.advertising.banner.base.log
import be.pellatix.advertising.banner.base.model.CriteoHeaderBidding
import be.pellatix.advertising.banner.headerbidding.CriteoSDK
import be.pellatix.advertising.banner.xandr.model.XandrAdConfig

class CriteoXandrRequestEnhancer(private val criteoSDK: CriteoSDK = CriteoSDK) : XandrRequestEnhancer {

    override suspend fun enhance(config: XandrAdConfig): Map<String, String> {
        val map = HashMap<String, String>()
        val placementID = config.headerBidding?.criteo?.placementIdAndroid ?: config.inventoryCode
        val sizes = config.headerBidding?.criteo?.sizes ?: CriteoHeaderBidding.defaultSizes
        criteoSDK.enrichAdObjectWithBid(
            adObject = map,
            adUnit = placementID,
            sizes = sizes
        )
        // Logs even when the SDK added no entries, as long as sizes exist.
        if (sizes.isNotEmpty()) {
            log("Criteo: Added ${map.size} bids for ${config.inventoryCode} on the request.")
        }
        return map
    }
}
