/*
 * Hosts a Teads in-read ad and sends the ad request as soon as it is constructed. The init block
 * gives the placement two listeners. One comes from teadsListenerFactory, which also receives this
 * view, the lifecycle and the tracker. The other is a video playback listener built from the
 * response listener. The block then records an AdRequestSent event and starts observing the
 * lifecycle. On destroy it clears its child views and stops observing.
 */
package be.pellatix.advertising.banner.teads

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.log
import be.pellatix.advertising.banner.base.performance.PerformanceEvent
import be.pellatix.advertising.banner.base.performance.PerformanceTracker

import kotlin.jvm.JvmOverloads

import tv.teads.sdk.AdRequestSettings
import tv.teads.sdk.InReadAdPlacement

/**
 * JvmOverloads generates Java constructors for the trailing default parameters; both listener
 * factories default to their companion objects.
 */
@SuppressLint
class TeadsAd @JvmOverloads constructor(
    context: Context,
    adRequestSettings: AdRequestSettings,
    inReadAdPlacement: InReadAdPlacement,
    private val lifecycle: Lifecycle,
    private val adResponseListener: AdResponseListener,
    private val performanceTracker: PerformanceTracker?,
    private val identifier: String? = null,
    private val teadsListenerFactory: TeadsListener.Factory = TeadsListener.Factory,
    private val teadsVideoPlaybackListenerFactory: TeadsVideoPlaybackListener.Factory = TeadsVideoPlaybackListener.Factory,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    init {
        contentDescription = "TeadsAd"
        // The request goes out before the performance event is tracked and before the lifecycle
        // observer is added.
        inReadAdPlacement.requestAd(
            settings = adRequestSettings,
            listener = teadsListenerFactory.create(
                adResponseListener,
                performanceTracker,
                identifier,
                lifecycle,
                this
            ),
            videoPlaybackListener = teadsVideoPlaybackListenerFactory.create(adResponseListener)
        )

        // Skipped when performanceTracker is null; identifier may be null and is passed on as it
        // is.
        performanceTracker?.track(
            PerformanceEvent.AdPerformanceEvent.AdRequestSent(
                identifier = identifier
            )
        )
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        log("Teads Ad Destroyed")
        removeAllViews()
        // Child views are removed first, then the observer is unregistered so this view receives
        // no further lifecycle events.
        lifecycle.removeObserver(this)
    }

    companion object Factory {
        /**
         * Mirrors the constructor, but identifier has no default here, so callers must pass it
         * explicitly, even as null.
         */
        fun create(
            context: Context,
            adRequestSettings: AdRequestSettings,
            inReadAdPlacement: InReadAdPlacement,
            lifecycle: Lifecycle,
            adResponseListener: AdResponseListener,
            performanceTracker: PerformanceTracker?,
            identifier: String?,
            teadsListenerFactory: TeadsListener.Factory = TeadsListener.Factory,
            teadsVideoPlaybackListenerFactory: TeadsVideoPlaybackListener.Factory = TeadsVideoPlaybackListener.Factory,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
        ) = TeadsAd(
            context = context,
            adRequestSettings = adRequestSettings,
            inReadAdPlacement = inReadAdPlacement,
            lifecycle = lifecycle,
            adResponseListener = adResponseListener,
            performanceTracker = performanceTracker,
            identifier = identifier,
            teadsListenerFactory = teadsListenerFactory,
            teadsVideoPlaybackListenerFactory = teadsVideoPlaybackListenerFactory,
            attrs = attrs,
            defStyleAttr = defStyleAttr
        )
    }
}
