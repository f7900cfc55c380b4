// Stand-in for the Xandr/AppNexus mobile SDK (not served here): ad services are not rebuilt. A banner request answers that it cannot fill; a native ad reaches the code as the SDK would hand it over, a NativeAdResponse holding the native-ad JSON it is given, so the project does the parsing and rendering.
package com.appnexus.opensdk

import android.view.View

object NativeAdSDK {
    private val registered = mutableMapOf<View, List<View>>()

    /**
     * A click on any of the clickable views reports the creative's click URL, as the SDK does
     * under [ANClickThroughAction.RETURN_URL]; without a URL the bare click is reported.
     */
    @JvmStatic
    fun registerTracking(response: NativeAdResponse?, container: View, clickables: List<View>, listener: NativeAdEventListener) {
        if (response == null) return
        registered[container] = clickables
        // Only clicks are wired here. The stub never calls onAdImpression, onAdAboutToExpire or
        // onAdExpired, which the SDK reports.
        clickables.forEach { view ->
            view.setOnClickListener {
                val url = response.clickUrl
                if (url != null) listener.onAdWasClicked(url, response.clickFallbackUrl) else listener.onAdWasClicked()
            }
        }
    }

    @JvmStatic
    fun unRegisterTracking(container: View?) {
        registered.remove(container)?.forEach { it.setOnClickListener(null) }
    }
}
