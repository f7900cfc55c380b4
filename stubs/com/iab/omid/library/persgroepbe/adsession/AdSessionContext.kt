// Stand-in for the IAB Open Measurement SDK partner build (no public coordinates): measurement is an ad service and is not rebuilt; sessions keep their state locally and send nothing.
package com.iab.omid.library.persgroepbe.adsession

import android.webkit.WebView

class AdSessionContext private constructor(
    val partner: Partner,
    val webView: WebView,
    val contentUrl: String?,
    val customReferenceData: String?,
) {
    companion object {
        /**
         * Unchecked here: the OM SDK rejects customReferenceData over 256 characters.
         */
        @JvmStatic
        fun createHtmlAdSessionContext(partner: Partner, webView: WebView, contentUrl: String?, customReferenceData: String?) =
            AdSessionContext(partner, webView, contentUrl, customReferenceData)
    }
}
