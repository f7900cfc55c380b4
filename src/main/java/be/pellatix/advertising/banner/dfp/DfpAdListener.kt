/*
 * Listens to one AdManagerAdView and fans each callback out to a delegate AdListener. Load results
 * and failures also go to a DfpAdLoadedHandler, and impressions and loads are recorded with an
 * optional PerformanceTracker. The view is held weakly, so once it has been collected the handler
 * calls are skipped, but the delegate still reports to the AdResponseListener.
 */
package be.pellatix.advertising.banner.dfp

import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.warn
import be.pellatix.advertising.banner.base.performance.PerformanceEvent
import be.pellatix.advertising.banner.base.performance.PerformanceTracker

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

import java.lang.ref.WeakReference

class DfpAdListener(
    private val weakAdView: WeakReference<AdManagerAdView>,
    private val dfpAdLoadedHandler: DfpAdLoadedHandler,
    private val listener: AdResponseListener,
    private val delegationAdListener: AdListener,
    private val performanceTracker: PerformanceTracker?,
    private val identifier: String?
) : com.google.android.gms.ads.AdListener() {

    /**
     * Re-read on every access, because the view may be collected between callbacks.
     */
    private val adView: AdManagerAdView? get() = weakAdView.get()

    override fun onAdClicked() {
        delegationAdListener.onAdClicked()
    }

    override fun onAdImpression() {
        delegationAdListener.onAdImpression()
        performanceTracker?.track(PerformanceEvent.AdPerformanceEvent.AdImpression(identifier))
    }

    /**
     * The load is tracked before the delegate is notified, and the delegate emits AdLoaded before
     * the handler receives the view.
     */
    override fun onAdLoaded() {
        performanceTracker?.track(PerformanceEvent.AdPerformanceEvent.AdLoaded(identifier))
        delegationAdListener.onAdLoaded()
        // A missing adSize passes 0 for width and height instead of skipping the handler.
        adView?.let { adView ->
            dfpAdLoadedHandler.handleAdLoaded(
                adView,
                listener,
                adView.adSize?.width ?: 0,
                adView.adSize?.height ?: 0
            )
        }
    }

    override fun onAdClosed() {
        delegationAdListener.onAdClosed()
    }

    override fun onAdOpened() {
        delegationAdListener.onAdOpened()
    }

    /**
     * The handler sees the failed view before the delegate turns the error code into a Failure for
     * the listener.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        warn("onAdFailedToLoad : $loadAdError")
        adView?.let { adView ->
            dfpAdLoadedHandler.handleAdFailedToLoad(adView)
        }
        delegationAdListener.onAdFailedToLoad(loadAdError)
    }

    /**
     * The same AdResponseListener is given both to this listener and to the delegate the factory
     * creates, so events from both paths reach one receiver.
     */
    companion object Factory {
        fun create(
            adView: WeakReference<AdManagerAdView>,
            dfpAdLoadedHandler: DfpAdLoadedHandler,
            listener: AdResponseListener,
            delegationAdListener: AdListener.Factory,
            performanceTracker: PerformanceTracker?,
            identifier: String?
        ) = DfpAdListener(
            adView,
            dfpAdLoadedHandler,
            listener,
            delegationAdListener.create(listener),
            performanceTracker,
            identifier
        )
    }
}
