/*
 * Creates Teads ads for one placement id. Each load builds a new in-read placement from the
 * config's placement settings and wraps it in a TeadsAd, which requests the ad as it is
 * constructed.
 */
package be.pellatix.advertising.banner.teads

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import be.pellatix.advertising.banner.base.AdManager
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.performance.PerformanceTracker
import be.pellatix.advertising.banner.teads.model.TeadsAdConfig

class TeadsAdvertisingManager(
    private val pid: Int,
    private val adPlacementFactory: AdPlacementFactory = AdPlacementFactory,
    private val performanceTracker: PerformanceTracker?,
    private val teadsAdFactory: TeadsAd.Factory = TeadsAd.Factory,
) : AdManager<TeadsAdConfig, TeadsAd>() {

    /**
     * Returns null only when an OutOfMemoryError is thrown while creating the placement or the
     * view, in which case the listener gets LowMemoryError; other exceptions are not caught here.
     */
    override fun load(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        config: TeadsAdConfig,
        listener: AdResponseListener,
        identifier: String?
    ): TeadsAd? = try {
        teadsAdFactory.create(
            context = context,
            adRequestSettings = config.toAdRequestSettings,
            inReadAdPlacement = adPlacementFactory.create(
                context,
                pid,
                config.toAdPlacementSettings
            ),
            lifecycle = lifecycleOwner.lifecycle,
            adResponseListener = listener,
            performanceTracker = performanceTracker,
            identifier = identifier
        )
    } catch (e: OutOfMemoryError) {
        // The failure is reported before returning null, so the caller also learns of it through
        // the listener.
        listener.onAdResponse(AdResponse.Failure.LowMemoryError)
        null
    }

    /**
     * Builds a manager that uses the default placement and view factories.
     */
    companion object Factory {
        fun create(teadsPlacementId: Int, performanceTracker: PerformanceTracker?) =
            TeadsAdvertisingManager(
                pid = teadsPlacementId,
                performanceTracker = performanceTracker
            )
    }
}
