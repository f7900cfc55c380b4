/*
 * Hosts an AdManagerAdView as the only child of this layout and ties its resume, pause and destroy
 * calls to both window attachment and a Lifecycle. The constructor adds the child, registers this
 * layout as a lifecycle observer and installs an ad listener from the injected factory. That
 * listener gets the same weak reference this class holds. Attach and onResume resume the ad,
 * detach and onPause pause it. After onDestroy, every call through adView does nothing.
 */
package be.pellatix.advertising.banner.dfp.view

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.log
import be.pellatix.advertising.banner.base.performance.PerformanceTracker
import be.pellatix.advertising.banner.dfp.AdListener
import be.pellatix.advertising.banner.dfp.DfpAdListener
import be.pellatix.advertising.banner.dfp.DfpAdLoadedHandler
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.lang.ref.WeakReference

/**
 * A layout that hosts an [AdManagerAdView] and pauses, resumes and destroys it along with the given lifecycle.
 */
@SuppressLint
class DfpAd @JvmOverloads constructor(
    adManagerAdView: AdManagerAdView,

    lifecycle: Lifecycle,
    listener: AdResponseListener,

    dfpAdLoadedHandler: DfpAdLoadedHandler,
    performanceTracker: PerformanceTracker?,
    identifier: String?,

    dfpAdListenerFactory: DfpAdListener.Factory = DfpAdListener.Factory,
    adListenerFactory: AdListener.Factory = AdListener.Factory,

    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(adManagerAdView.context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * The ad listener is given this same reference object, so clearing it in onDestroy also leaves
     * the listener unable to reach the ad view.
     */
    private val adManagerAdViewWeakRef: WeakReference<AdManagerAdView> = WeakReference(adManagerAdView)
    private val adView: AdManagerAdView?
        get() = adManagerAdViewWeakRef.get()

    private val lifecycle: Lifecycle

    init {
        adManagerAdView.contentDescription = "Ad View"
        contentDescription = "DfpAd"

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            0
        )
        gravity = Gravity.CENTER_VERTICAL
        adManagerAdView.layoutParams = layoutParams
        addView(adManagerAdView)

        // Kept so that onDestroy can unregister from the same lifecycle it registered with.
        this.lifecycle = lifecycle
        // Registering from the constructor means a lifecycle that is already resumed replays
        // onResume right away, so the ad can be resumed before it is attached to a window.
        lifecycle.addObserver(this)

        adManagerAdView.adListener = dfpAdListenerFactory.create(
            adManagerAdViewWeakRef,
            dfpAdLoadedHandler,
            listener,
            adListenerFactory,
            performanceTracker,
            identifier
        )
    }

    /**
     * Attachment and the lifecycle both drive resume and pause, so the ad view can receive resume
     * twice in a row, for example once on attach and once on onResume.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        log("DFP Ad attached")
        adView?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log("DFP Ad detached")
        adView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        log("DFP Ad resumed")
        adView?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        log("DFP Ad paused")
        adView?.pause()
    }

    /**
     * The order matters: the ad is destroyed while the weak reference is still set, then the
     * reference is cleared and the child removed. Unregistering comes last, so no further
     * lifecycle events reach this layout.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        log("DFP Ad Destroyed")
        adView?.destroy()

        adManagerAdViewWeakRef.clear()

        removeAllViews()

        lifecycle.removeObserver(this)
    }

}
