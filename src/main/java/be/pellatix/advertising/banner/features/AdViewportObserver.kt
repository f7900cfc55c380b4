/*
 * Fires a callback once when an ad container comes within configured dp distances of the screen.
 * Construction registers an attach-state listener on the container and a lifecycle observer. On
 * attach it subscribes to view-tree scroll events and posts one check right away. The first check
 * that finds the container near the screen removes the listeners and calls onThresholdHit. Detach
 * or lifecycle destruction also removes the listeners.
 */
package be.pellatix.advertising.banner.features

import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import be.pellatix.advertising.banner.base.DefaultDpPixelConverter
import be.pellatix.advertising.banner.base.DpPixelConverter
import be.pellatix.advertising.banner.base.view.AdContainer
import be.pellatix.advertising.banner.util.SystemResources
import java.lang.ref.WeakReference

class AdViewportObserver(
    adContainerView: AdContainer,

    private val thresholdDown: Int,
    private val thresholdUp: Int,
    private val lifecycle: Lifecycle,

    private val onThresholdHit: () -> Unit,

    private val dpPixelConverter: DpPixelConverter = DefaultDpPixelConverter,
    private val screenInfo: ScreenInfo = ScreenInfo(SystemResources())
) : ViewTreeObserver.OnScrollChangedListener, OnAttachStateChangeListener, DefaultLifecycleObserver {

    companion object Factory {
        fun create(
            adContainerView: AdContainer,

            thresholdDown: Int,
            thresholdUp: Int,
            lifecycle: Lifecycle,

            onThresholdHit: () -> Unit
        ) = AdViewportObserver(
            adContainerView,
            thresholdDown,
            thresholdUp,
            lifecycle,
            onThresholdHit
        )
    }

    private val adContainerWeakRef: WeakReference<AdContainer> = WeakReference(adContainerView)
    /**
     * The observer is stored so that removal happens on the same ViewTreeObserver the scroll
     * listener was added to. A view's observer object is not guaranteed to stay the same.
     */
    private var viewTreeObserver: ViewTreeObserver? = null
    /**
     * Guarantees onThresholdHit runs at most once, even when the posted check and a scroll event
     * both find the container near.
     */
    private var hasLoaded = false

    private val adContainer: AdContainer?
        get() = adContainerWeakRef.get()

    init {
        adContainer?.addOnAttachStateChangeListener(this)
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cleanupListeners()
        adContainerWeakRef.clear()
        lifecycle.removeObserver(this)
    }

    override fun onScrollChanged() {
        val adContainer = adContainer

        adContainer?.let {
            if (isNearToViewPort(it)) {
                // This also removes the attach-state listener, so a later re-attach does not
                // subscribe to scrolling again.
                cleanupListeners()

                if (!hasLoaded) {
                    hasLoaded = true
                    onThresholdHit()
                }
            }
        }
    }

    //Whether the given ad container is within the range to be near the viewport.
    private fun isNearToViewPort(view: View): Boolean {
        val screenLocationTopY = screenInfo.getYLocationOnScreen(view)
        if (isUnlikelyLocation(screenLocationTopY)) return false

        val context = view.context
        // Thresholds are given in dp and converted to pixels on every check, using the view's
        // context.
        val thresholdDown = dpPixelConverter.dpToPx(context, thresholdDown)
        val thresholdUp = dpPixelConverter.dpToPx(context, thresholdUp)

        // Example with screen height 2000, thresholds 300 down and 200 up, and view height 250. A
        // top at 2200 gives 200 below and -2450 above, so the view counts as near. A top at 2400
        // gives 400 below, so it does not. A top at -400 gives 150 above, which is near, while
        // -500 gives 250, which is not.
        return getDistanceOfViewBelowTheViewPort(screenLocationTopY) < thresholdDown
                && getDistanceOfViewAboveTheViewPort(screenLocationTopY, view) < thresholdUp
    }

    //Returns the distance of the view's top below the bottom of the view-port. A negative means its top is above the bottom of the view-port.
    private fun getDistanceOfViewBelowTheViewPort(screenLocationTopY: Int): Int {
        return screenLocationTopY - screenInfo.screenHeight
    }

    //Distance of this view above the top of the screen.
    private fun getDistanceOfViewAboveTheViewPort(
        topScreenY: Int,
        view: View
    ): Int {
        // The result is positive only once the view's bottom edge has moved above the top of the
        // screen. For example, a top of -400 with a height of 250 gives 150.
        return -topScreenY - view.height
    }

    override fun onViewAttachedToWindow(v: View) {
        viewTreeObserver = adContainer?.viewTreeObserver
        viewTreeObserver?.addOnScrollChangedListener(this)

        // Posting lets an ad that already sits near the screen be detected without waiting for a
        // user scroll. The check runs after the current attach dispatch.
        adContainer?.post {
            onScrollChanged()
        }
    }

    /**
     * Because the attach-state listener is removed here too, a container that is detached and
     * attached again is no longer observed.
     */
    override fun onViewDetachedFromWindow(v: View) {
        cleanupListeners()
    }

    private fun cleanupListeners() {
        adContainer?.removeOnAttachStateChangeListener(this)
        viewTreeObserver?.removeOnScrollChangedListener(this)
    }

    /* A location of zero on the screen is treated as unreliable, as it can occur when the view tree
     is not properly set up yet. */
    private fun isUnlikelyLocation(screenLocationTopY: Int): Boolean {
        return screenLocationTopY == 0
    }

}
