/*
 * Maps each ad response onto the container's visible state: a loaded ad is shown, a size change
 * resizes the container through the decorator and then shows it, and a failure either hides the
 * container or shows an error. Every other response is ignored.
 */
package be.pellatix.advertising.banner.base.listener

import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.ViewDecorator
import be.pellatix.advertising.banner.base.model.AdUx
import be.pellatix.advertising.banner.base.view.AdContainer

class AdContainerAdResponseListener(
    private val adContainer: AdContainer,
    private val adContainerViewDecorator: ViewDecorator<AdContainer>,
    private val adUx: AdUx,
) : AdResponseListener {

    override fun onAdResponse(adResponse: AdResponse) {
        when (adResponse) {
            is AdResponse.Event.AdLoaded -> adContainer.showAd()
            is AdResponse.Event.AdChangedSize -> {
                // Resizing runs before showAd and uses the new heightDp from the response together
                // with the UX settings.
                adContainerViewDecorator.resizeFit(adContainer, adUx, adResponse.heightDp)
                adContainer.showAd()
            }
            is AdResponse.Failure -> when (adUx.shouldCollapse) {
                true -> adContainer.hideAd()
                else -> adContainer.showError()
            }
            else -> {}
        }
    }

    companion object Factory {
        fun create(
            adContainer: AdContainer,
            adContainerViewDecorator: ViewDecorator<AdContainer>,
            adUx: AdUx,
        ) = AdContainerAdResponseListener(adContainer, adContainerViewDecorator, adUx)
    }
}
