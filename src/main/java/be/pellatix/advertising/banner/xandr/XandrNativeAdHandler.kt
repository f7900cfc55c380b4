/*
 * A callback contract that receives a native ad response from the Xandr SDK.
 */
package be.pellatix.advertising.banner.xandr

import com.appnexus.opensdk.NativeAdResponse

interface XandrNativeAdHandler {
    fun onNativeAdResponse(nativeAdResponse: NativeAdResponse)
}
