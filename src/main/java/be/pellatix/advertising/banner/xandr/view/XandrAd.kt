/*
 * Wraps an AppNexus BannerAdView in a FrameLayout that follows a host Lifecycle. The init block
 * adds the banner as a child, registers this view as a lifecycle observer, and installs a banner
 * listener built by the supplied factory. Resume and pause are passed on to the banner. Destroy
 * unregisters native tracking, destroys the banner, clears its listener and stops observing. When
 * a native response comes back through the XandrNativeAdHandler callback, a response model and a
 * native ad view are built from the factories and added as another child. The banner is reached
 * only through a weak reference, so every use of it is null-tolerant.
 */
package be.pellatix.advertising.banner.xandr.view

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.log
import be.pellatix.advertising.banner.base.performance.PerformanceTracker
import be.pellatix.advertising.banner.base.tracking.TrackingEventsManager
import be.pellatix.advertising.banner.xandr.XandrAdListener
import be.pellatix.advertising.banner.xandr.XandrAdLoadedHandler
import be.pellatix.advertising.banner.xandr.XandrNativeAdHandler
import be.pellatix.advertising.banner.xandr.model.NativeAdResponseModel
import be.pellatix.advertising.banner.xandr.model.NativeTemplate
import be.pellatix.advertising.banner.xandr.model.Product
import be.pellatix.advertising.banner.xandr.model.XandrAdConfig
import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.NativeAdSDK
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class XandrAd @JvmOverloads internal constructor(
    bannerAdView: BannerAdView,
    private val lifecycle: Lifecycle,
    private val listener: AdResponseListener,
    private val xandrAdLoadedHandler: XandrAdLoadedHandler,
    private val products: List<Product>,
    private val templates: List<NativeTemplate>,
    private val adConfig: XandrAdConfig,
    private val xandrNativeAdFactory: XandrNativeAd.Factory = XandrNativeAd.Factory,
    private val nativeAdResponseModelFactory: NativeAdResponseModel.Factory = NativeAdResponseModel.Factory,
    private val trackingEventsManager: TrackingEventsManager?,
    performanceTracker: PerformanceTracker?,
    identifier: String?,
    xandrAdListenerFactory: XandrAdListener.Factory = XandrAdListener.Factory,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(bannerAdView.context, attrs, defStyleAttr), DefaultLifecycleObserver,
    XandrNativeAdHandler {

    /**
     * Only a weak reference is stored here. While the banner is a child of this layout, the view
     * hierarchy keeps it reachable; adView yields null once it has been collected.
     */
    private val bannerAdWeakRef = WeakReference(bannerAdView)
    private val adView get() = bannerAdWeakRef.get()
    /**
     * The context is captured once at construction and used to build every native ad view added
     * later.
     */
    private val mContext = bannerAdView.context

    init {
        bannerAdView.contentDescription = "Ad View"
        contentDescription = "XandrAd"
        addView(bannerAdView)
        // An androidx observer added while the lifecycle is already started or resumed receives
        // the catch-up events at once, so onResume can run before the listener below is installed.
        lifecycle.addObserver(this)
        // Passing this as the native handler routes native responses from the banner listener back
        // into onNativeAdResponse.
        bannerAdView.adListener = xandrAdListenerFactory.create(
            listener,
            adConfig,
            xandrAdLoadedHandler,
            this,
            performanceTracker,
            identifier
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The banner is set visible again on every layout pass, so a hidden state does not survive
        // the next layout.
        adView?.visibility = VISIBLE
    }

    override fun onResume(owner: LifecycleOwner) {
        log("Xandr Ad resumed")
        adView?.activityOnResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        log("Xandr Ad paused")
        adView?.activityOnPause()
    }

    /**
     * The order matters: tracking is unregistered before the banner is destroyed, and the listener
     * is cleared so no callbacks reach the handlers afterwards. The observer is removed last, so
     * this instance gets no further lifecycle events.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        log("Xandr Ad Destroyed")
        NativeAdSDK.unRegisterTracking(adView)
        adView?.let {
            it.destroy()
            it.adListener = null
        }
        lifecycle.removeObserver(this)
    }

    /**
     * Each response adds one more child next to the banner. That child gets the same listener,
     * configuration, products, templates and lifecycle that were given to this view.
     */
    override fun onNativeAdResponse(nativeAdResponse: NativeAdResponse) {
        addView(
            xandrNativeAdFactory.create(
                context = mContext,
                nativeAdResponseModel = nativeAdResponseModelFactory.create(
                    nativeAdResponse,
                    adConfig.nativeAdConfig
                ),
                adConfig = adConfig,
                xandrAdLoadedHandler = xandrAdLoadedHandler,
                trackingEventsManager = trackingEventsManager,
                adResponseListener = listener,
                products = products,
                templates = templates,
                lifecycle = lifecycle
            )
        )
    }
}
