/*
 * Bridges Teads in-read ad callbacks to an AdResponseListener. When an ad arrives, it is attached
 * to the container, bound to the host lifecycle, and reported as loaded, ratio-changed and resized
 * in dp. Failures hide the ad view and report a generic failure carrying the SDK's reason or code,
 * while close and fullscreen callbacks map directly to events. The ad view and container are held
 * weakly, so every use goes through nullable getters and is skipped once they are collected. The
 * listener observes the lifecycle from construction and, on destroy, cleans the ad and stops
 * observing.
 */
package be.pellatix.advertising.banner.teads

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.DefaultDpPixelConverter
import be.pellatix.advertising.banner.base.DpPixelConverter
import be.pellatix.advertising.banner.base.performance.PerformanceEvent
import be.pellatix.advertising.banner.base.performance.PerformanceTracker

import java.lang.ref.WeakReference

import tv.teads.sdk.AdOpportunityTrackerView
import tv.teads.sdk.AdRatio
import tv.teads.sdk.InReadAdViewListener
import tv.teads.sdk.renderer.InReadAdView

class TeadsListener(
    private val listener: AdResponseListener,
    private val performanceTracker: PerformanceTracker?,
    private val identifier: String?,
    private val lifecycle: Lifecycle,
    container: ViewGroup,
    private val dpPixelConverter: DpPixelConverter = DefaultDpPixelConverter,
) : InReadAdViewListener, DefaultLifecycleObserver {
    /**
     * Holds nothing until onAdReceived stores the ad, and a weak reference does not keep the view
     * from being collected.
     */
    private var weakInReadAdView: WeakReference<InReadAdView>? = WeakReference(null)
    private var weakContainer: WeakReference<ViewGroup>? = WeakReference(container)

    private val inReadAdView: InReadAdView? get() = weakInReadAdView?.get()
    private val container: ViewGroup? get() = weakContainer?.get()

    companion object Factory {
        fun create(
            listener: AdResponseListener,
            performanceTracker: PerformanceTracker?,
            identifier: String?,
            lifecycle: Lifecycle,
            container: ViewGroup
        ): TeadsListener =
            TeadsListener(listener, performanceTracker, identifier, lifecycle, container)
    }

    /**
     * Observing from construction is what lets onDestroy clean the ad; onDestroy also removes the
     * observer.
     */
    init {
        lifecycle.addObserver(this)
    }

    /**
     * The size event is sent last, after the loaded and ratio events, and is based on the
     * container's current measured width.
     */
    override fun onAdReceived(ad: InReadAdView, adRatio: AdRatio) {
        weakInReadAdView = WeakReference(ad)
        ad.inReadAd.registerLifecycle(lifecycle)
        this.container?.addView(ad, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        performanceTracker?.track(PerformanceEvent.AdPerformanceEvent.AdLoaded(identifier))
        listener.onAdResponse(AdResponse.Event.AdLoaded())
        listener.onAdResponse(AdResponse.Event.AdRatioChanged())
        sendChangedSizeEvent(adRatio)
    }

    override fun onAdRatioUpdate(adRatio: AdRatio) {
        listener.onAdResponse(AdResponse.Event.AdRatioChanged())
        sendChangedSizeEvent(adRatio)
    }

    override fun onFailToReceiveAd(failReason: String) {
        // Before any ad has been received, inReadAdView is null, so only the failure is reported.
        inReadAdView?.visibility = View.GONE
        listener.onAdResponse(AdResponse.Failure.Generic("Failed to load Teads ad. Reason: $failReason"))
    }

    override fun onAdError(code: Int, description: String) {
        inReadAdView?.visibility = View.GONE
        listener.onAdResponse(AdResponse.Failure.Generic("Ad error - Code: $code - Description: $description"))
    }

    override fun onAdClosed() {
        listener.onAdResponse(AdResponse.Event.AdClosed)
    }

    override fun onAdCollapsedFromFullscreen() {
        listener.onAdResponse(AdResponse.Event.OnFullscreenClose)
    }

    override fun onAdExpandedToFullscreen() {
        listener.onAdResponse(AdResponse.Event.OnFullscreenOpen)
    }

    override fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView) {
        container?.addView(trackerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }


    /**
     * Cleans the ad view only if it is still reachable, then detaches so no further lifecycle
     * calls arrive.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        inReadAdView?.clean()
        lifecycle.removeObserver(this)
    }

    /**
     * Height comes from the ad ratio applied to the container's pixel width, and both values are
     * converted to dp. For example, a 16:9 ratio on a 1080 px container gives a height of around
     * 608 px before conversion. Nothing is sent if the container has been collected.
     */
    private fun sendChangedSizeEvent(adRatio: AdRatio) {
        val context = container?.context ?: return
        container?.also {
            val width = it.measuredWidth
            val height = adRatio.calculateHeight(width)
            listener.onAdResponse(
                AdResponse.Event.AdChangedSize(
                    dpPixelConverter.pxToDp(context, width),
                    dpPixelConverter.pxToDp(context, height),
                )
            )
        }
    }
}
