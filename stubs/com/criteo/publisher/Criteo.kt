// Stand-in for the Criteo publisher SDK (not served here): header bidding is an ad service and is not rebuilt; with no bidder behind it every bid request answers with no bid.
package com.criteo.publisher

import android.app.Application
import com.criteo.publisher.model.AdUnit

class Criteo private constructor(val criteoPublisherId: String, val adUnits: List<AdUnit>) {

    fun loadBid(adUnit: AdUnit, bidResponseListener: BidResponseListener) {
        bidResponseListener.onResponse(null)
    }

    /**
     * Copies the bid's keywords into a map ad object; a missing bid leaves the object as it is.
     */
    fun enrichAdObjectWithBid(adObject: Any, bid: Bid?) {
        // Only maps are enriched here; Criteo's SDK also adds the keywords to an
        // AdManagerAdRequest.Builder.
        if (bid != null && adObject is MutableMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            (adObject as MutableMap<String, String>).putAll(bid.keywords)
        }
    }

    class Builder(private val application: Application, private val criteoPublisherId: String) {
        private var adUnits: List<AdUnit> = emptyList()

        fun adUnits(adUnits: List<AdUnit>) = apply { this.adUnits = adUnits }

        fun init(): Criteo = Criteo(criteoPublisherId, adUnits)
    }
}
