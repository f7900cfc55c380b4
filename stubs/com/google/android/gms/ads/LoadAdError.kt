// Stand-in for the public API of Google Mobile Ads (play-services-ads-api is not served here): ad services are not rebuilt; a load answers no fill, as an ad server with nothing to serve would.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message, domain=$domain)"
}
