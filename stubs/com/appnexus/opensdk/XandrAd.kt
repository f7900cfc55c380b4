// Stand-in for the Xandr/AppNexus mobile SDK (not served here): ad services are not rebuilt. A banner request answers that it cannot fill; a native ad reaches the code as the SDK would hand it over, a NativeAdResponse holding the native-ad JSON it is given, so the project does the parsing and rendering.
package com.appnexus.opensdk

import android.content.Context

object XandrAd {
    fun interface InitListener {
        fun onInitFinished(success: Boolean)
    }

    var memberId: Int? = null
        private set

    /**
     * Initialising needs no server here, so it always succeeds.
     */
    @JvmStatic
    fun init(memberId: Int, context: Context, preCacheContent: Boolean, preCacheMraidSupports: Boolean, listener: InitListener?) {
        this.memberId = memberId
        listener?.onInitFinished(true)
    }
}
