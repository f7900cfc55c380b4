// Stand-in for the Xandr/AppNexus mobile SDK (not served here): ad services are not rebuilt. A banner request answers that it cannot fill; a native ad reaches the code as the SDK would hand it over, a NativeAdResponse holding the native-ad JSON it is given, so the project does the parsing and rendering.
package com.appnexus.opensdk

import org.json.JSONObject

/**
 * A native ad as the SDK hands it to its listener: the native-ad JSON of the creative and the
 * response's ids.
 */
class NativeAdResponse(
    val nativeJson: JSONObject,
    val adResponseInfo: ANAdResponseInfo = ANAdResponseInfo(),
) {
    val clickUrl: String? get() = nativeJson.optString("clickUrl").takeIf { it.isNotEmpty() }
    val clickFallbackUrl: String? get() = nativeJson.optString("clickFallbackUrl").takeIf { it.isNotEmpty() }
}
