// Stand-in for the public API of Google Mobile Ads (play-services-ads-api is not served here): ad services are not rebuilt; a load answers no fill, as an ad server with nothing to serve would.
package com.google.android.gms.ads.admanager

import android.os.Bundle
import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest private constructor(
    val customTargeting: Bundle,
    val contentUrl: String?,
    private val networkExtras: Map<Class<*>, Bundle>,
) : AdRequest() {

    fun getNetworkExtrasBundle(adapterClass: Class<*>): Bundle? = networkExtras[adapterClass]

    class Builder {
        private val customTargeting = Bundle()
        private var contentUrl: String? = null
        private val networkExtras = mutableMapOf<Class<*>, Bundle>()

        fun addCustomTargeting(key: String, value: String) = apply { customTargeting.putString(key, value) }

        fun setContentUrl(contentUrl: String) = apply { this.contentUrl = contentUrl }

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) = apply {
            this.networkExtras[adapterClass] = networkExtras
        }

        fun build() = AdManagerAdRequest(Bundle(customTargeting), contentUrl, networkExtras.toMap())
    }
}
