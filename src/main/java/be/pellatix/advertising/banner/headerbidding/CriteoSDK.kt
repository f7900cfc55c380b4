/*
 * Keeps one process-wide Criteo instance and uses it to attach header-bidding bids to ad request
 * objects. initialise must run first, because it builds the instance from the configured banner ad
 * units. Until then, enrichment returns the object without a bid. Enrichment suspends for each
 * size in turn and waits for the SDK callback before it asks for the next bid.
 */
package be.pellatix.advertising.banner.headerbidding

import android.app.Application
import androidx.annotation.VisibleForTesting
import be.pellatix.advertising.banner.base.Size
import be.pellatix.advertising.banner.base.log
import com.criteo.publisher.Bid
import com.criteo.publisher.BidResponseListener
import com.criteo.publisher.Criteo
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.BannerAdUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CriteoSDK {
    /**
     * Null until initialise runs, and each later call to initialise replaces it.
     */
    private var instance: Criteo? = null

    fun initialise(
        application: Application,
        partnerKey: String,
        adUnitToSizesMap: Map<String, List<Size>>,
        criteoBuilderFactory: Builder.Factory = Builder.Factory
    ) {
        // Each ad unit expands into one BannerAdUnit per size. For example, "top" with 300x250 and
        // 320x50 becomes two units.
        instance = criteoBuilderFactory
            .create(application, partnerKey)
            .adUnits(
                adUnitToSizesMap.flatMap { (adUnit, sizes) ->
                    sizes.map { size -> BannerAdUnit(adUnit, AdSize(size.width, size.height)) }
                }
            )
            .init()

        log("Criteo: warmed up bids for: $adUnitToSizesMap")
    }

    suspend fun enrichAdObjectWithBid(adObject: Any, adUnit: String, sizes: List<Size>) {
        // Each call suspends until its bid response arrives, so the waits add up across sizes. An
        // empty list returns at once.
        sizes.forEach { size ->
            enrichAdObjectWithBid(adUnit, adObject, size)
        }
    }

    private suspend fun enrichAdObjectWithBid(adUnit: String, adObject: Any, size: Size) =
        suspendCoroutine<Any> { continuation ->
            val sdk = instance

            val adUnitObj = BannerAdUnit(adUnit, AdSize(size.width, size.height))

            if (sdk != null) {
                sdk.loadBid(adUnitObj, object : BidResponseListener {
                    override fun onResponse(bid: Bid?) {
                        sdk.enrichAdObjectWithBid(adObject, bid)
                        // Resuming from inside the listener is what lets the suspended caller go
                        // on to the next size.
                        continuation.resume(adObject)
                    }
                })
            } else {
                // Calls made before initialise therefore complete immediately and leave the object
                // unchanged.
                continuation.resume(adObject)
            }
        }

    @VisibleForTesting
    class Builder {
        /**
         * This is the default factory for initialise. Passing a different one replaces how the
         * Criteo.Builder is obtained.
         */
        companion object Factory {
            fun create(application: Application, partnerKey: String): Criteo.Builder {
                return Criteo.Builder(application, partnerKey)
            }
        }
    }
}
