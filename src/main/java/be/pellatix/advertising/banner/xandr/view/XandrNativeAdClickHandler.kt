/*
 * Routes clicks and SDK events for one native ad view. clickHandler records which carousel slide
 * was tapped, tells the carousel listener, and calls performClick on the main view. Because
 * registerTracking passes mainView as a clickable, the SDK reports that click back through
 * onAdWasClicked with a URL. The URL variant emits AdClicked and then either opens the leadform,
 * opens the tapped slide's link, or opens the ad URL, depending on the mode flags; openUrl chooses
 * how to open by the configured behaviour. The slide index is state shared between clickHandler
 * and getCarouselLink, and it is cleared after each use.
 */
package be.pellatix.advertising.banner.xandr.view

import android.content.Context
import android.view.View
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.BrowserLauncher
import be.pellatix.advertising.banner.base.model.OpenAdBehavior
import be.pellatix.advertising.banner.leadform.LeadformState
import be.pellatix.advertising.banner.xandr.CarouselEventListener
import be.pellatix.advertising.banner.xandr.model.NativeAdResponseModel
import be.pellatix.advertising.banner.xandr.model.XandrAdConfig
import com.appnexus.opensdk.NativeAdEventListener
import com.appnexus.opensdk.NativeAdSDK

internal class XandrNativeAdClickHandler(
    private val nativeAdResponseModel: NativeAdResponseModel,
    private val mainView: View,
    private val adResponseListener: AdResponseListener,
    private val adConfig: XandrAdConfig,
    private val carouselEventListener: CarouselEventListener,
    private val leadformState: LeadformState,
    private val browserLauncher: BrowserLauncher = BrowserLauncher(),
) {

    /**
     * Both mode flags are set from outside. When both are true, leadform mode wins, because it is
     * checked first.
     */
    internal var carouselMode = false
    internal var leadformMode = false
    /**
     * Written by clickHandler and read and reset by getCarouselLink. Null means the last click did
     * not come from a carousel slide.
     */
    private var currentCarouselSlideClickedIndex: Int? = null

    /**
     * Example: clickHandler(2) stores 2, reports a click on slide 2, then clicks mainView.
     * clickHandler(null) clears the stored index, so the URL callback that follows opens the ad's
     * own URL.
     */
    val clickHandler: (Int?) -> Unit = { carouselSlideClickedIndex ->
        currentCarouselSlideClickedIndex = carouselSlideClickedIndex
        carouselSlideClickedIndex?.let { index ->
            carouselEventListener.onSlideClick(index)
        }
        mainView.performClick()
    }

    fun registerTracking() {
        // Unregistering first means that calling this again does not stack a second registration
        // on the same view.
        NativeAdSDK.unRegisterTracking(mainView)
        NativeAdSDK.registerTracking(
            nativeAdResponseModel.nativeAdResponse,
            mainView,
            listOf(mainView),
            object : NativeAdEventListener {
                // The variant without arguments only emits AdClicked and opens nothing.
                override fun onAdWasClicked() = this@XandrNativeAdClickHandler.onAdWasClicked()
                // The SDK's clickThroughAction string is passed on as the fallback URL.
                override fun onAdWasClicked(url: String, clickThroughAction: String?) =
                    this@XandrNativeAdClickHandler.onAdWasClicked(mainView.context, url, clickThroughAction)

                override fun onAdWillLeaveApplication() {
                    adResponseListener.onAdResponse(AdResponse.Event.AdLeftApplication)
                }

                override fun onAdAboutToExpire() {
                    // no operation
                }

                override fun onAdExpired() {
                    // no operation
                }

                override fun onAdImpression() {
                    // Impressions are forwarded as they are; the expiry callbacks above are
                    // ignored.
                    adResponseListener.onAdResponse(AdResponse.Event.AdImpression)
                }
            }
        )
    }

    fun onAdWasClicked() {
        adResponseListener.onAdResponse(AdResponse.Event.AdClicked)
    }

    internal fun onAdWasClicked(context: Context, url: String, fallbackUrl: String?) {
        adResponseListener.onAdResponse(AdResponse.Event.AdClicked)

        // AdClicked has already been emitted in every mode. In leadform mode the URL is ignored
        // and only the open state is flipped.
        if (leadformMode) {
            leadformState.isOpen.value = true
        } else if (carouselMode) {
            openUrl(context, getCarouselLink(url), fallbackUrl)
        } else {
            openUrl(context, url, fallbackUrl)
        }
    }

    /**
     * Example: with a stored index of 1 and subItems[1].displayUrl set to a non-empty link, that
     * link is returned. An index out of range, a null displayUrl or an empty one falls back to
     * url.
     */
    private fun getCarouselLink(url: String): String {
        val link = currentCarouselSlideClickedIndex?.let { index ->
            val item = nativeAdResponseModel.subItems.getOrNull(index)
            item?.displayUrl
        }
        // The index is cleared whether or not a link was found, so a later click that does not
        // come from a slide cannot reuse a stale slide.
        currentCarouselSlideClickedIndex = null
        return if (link.isNullOrEmpty()) {
            url
        } else {
            link
        }
    }

    internal fun openUrl(context: Context, url: String, fallbackUrl: String?) {
        // With openPlatformBrowser, nothing is opened here; the URLs are handed to the app as an
        // UnhandledAdClick event. Any behaviour not listed drops the click silently.
        when (adConfig.adUx.openAdBehavior) {
            OpenAdBehavior.openPlatformBrowser -> adResponseListener.onAdResponse(
                AdResponse.Event.UnhandledAdClick(url, fallbackUrl)
            )

            OpenAdBehavior.openSDKBrowser, OpenAdBehavior.openExternalBrowser -> {
                // The fallback is tried only when the first launch returns false and a fallback
                // exists. The result of the fallback attempt is ignored.
                if (!browserLauncher.openUrl(context, url) && fallbackUrl != null) {
                    browserLauncher.openUrl(context, fallbackUrl)
                }
            }
            else -> {
                // no operation
            }
        }
    }

    /**
     * Builds the handler with the same arguments as the constructor and always uses the default
     * BrowserLauncher.
     */
    object Factory {
        fun create(
            nativeAdResponseModel: NativeAdResponseModel,
            mainView: View,
            adResponseListener: AdResponseListener,
            adConfig: XandrAdConfig,
            carouselEventListener: CarouselEventListener,
            leadformState: LeadformState,
        ) = XandrNativeAdClickHandler(
            nativeAdResponseModel,
            mainView,
            adResponseListener,
            adConfig,
            carouselEventListener,
            leadformState,
        )
    }
}
