/*
 * Gates an ad load on free memory. When AdPerformance sets a memory threshold and MemoryInfo
 * reports less available memory, the listener receives a LowMemoryDetected failure carrying the
 * memory info text, and the load lambda is skipped. Otherwise the lambda runs.
 */
package be.pellatix.advertising.banner.features

import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.model.AdPerformance
import be.pellatix.advertising.banner.model.MemoryInfo

class AdPerformanceAnalyzer(
    private val adPerformance: AdPerformance,
    private val memoryInfo: MemoryInfo = MemoryInfo()
) {

    companion object Factory {
        fun create(adPerformance: AdPerformance) =
            AdPerformanceAnalyzer(adPerformance)
    }

    fun ensureMemoryAvailabilityBeforeLoad(
        adContainerAdResponseListener: AdResponseListener,
        adLoading: () -> Unit
    ) {
        val memoryThreshold = adPerformance.memoryThreshold
        // A null threshold disables the check. With a threshold of 100, 80 available fails and 100
        // available loads.
        if (memoryThreshold != null
            && memoryInfo.availableMemory < memoryThreshold
        ) {
            adContainerAdResponseListener.onAdResponse(
                AdResponse.Failure.LowMemoryDetected(memoryInfo.toString()))
            return
        }

        adLoading()
    }

}
