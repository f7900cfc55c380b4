// Stand-in for the Xandr/AppNexus mobile SDK (not served here): ad services are not rebuilt. A banner request answers that it cannot fill; a native ad reaches the code as the SDK would hand it over, a NativeAdResponse holding the native-ad JSON it is given, so the project does the parsing and rendering.
package com.appnexus.opensdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class BannerAdView(context: Context) : AdView(context) {
    var memberID: Int = 0
        private set
    var inventoryCode: String? = null
        private set
    var clickThroughAction: ANClickThroughAction = ANClickThroughAction.OPEN_SDK_BROWSER
        private set
    var autoRefreshInterval: Int = 30_000
        private set
    var rendererId: Int = 0
        private set
    var allowBannerDemand = true
        private set
    var allowNativeDemand = false
        private set
    var allowVideoDemand = false
        private set
    var adSizes: List<AdSize> = emptyList()
        private set
    private val keywords = mutableListOf<Pair<String, String>>()
    val customKeywords: List<Pair<String, String>> get() = keywords.toList()

    /** Width and height of the loaded creative; 0 while none is shown. */
    val creativeWidth: Int = 0
    /**
     * Both sizes are fixed at 0 in this stub, whereas the SDK reports the size of the creative it
     * loaded.
     */
    val creativeHeight: Int = 0

    fun setInventoryCodeAndMemberID(memberId: Int, inventoryCode: String) {
        this.memberID = memberId
        this.inventoryCode = inventoryCode
    }

    fun setClickThroughAction(action: ANClickThroughAction) {
        clickThroughAction = action
    }

    fun setAutoRefreshInterval(interval: Int) {
        autoRefreshInterval = interval
    }

    fun setRendererId(rendererId: Int) {
        this.rendererId = rendererId
    }

    fun setAllowBannerDemand(allow: Boolean) {
        allowBannerDemand = allow
    }

    fun setAllowNativeDemand(allow: Boolean) {
        allowNativeDemand = allow
    }

    fun setAllowVideoDemand(allow: Boolean) {
        allowVideoDemand = allow
    }

    fun setAdSizes(adSizes: List<AdSize>) {
        this.adSizes = adSizes
    }

    fun addCustomKeywords(key: String, value: String) {
        keywords += key to value
    }

    /**
     * No ad server stands behind the stand-in, so the listener hears on the main thread that the
     * request could not be filled.
     */
    fun loadAd(): Boolean {
        Handler(Looper.getMainLooper()).post {
            adListener?.onAdRequestFailed(this, ResultCode.getNewInstance(ResultCode.UNABLE_TO_FILL))
        }
        return true
    }

    /**
     * These are empty in this stub, while in the SDK they resume and pause the banner's web view
     * along with the activity.
     */
    fun activityOnResume() {}

    fun activityOnPause() {}

    fun destroy() {
        removeAllViews()
    }
}
