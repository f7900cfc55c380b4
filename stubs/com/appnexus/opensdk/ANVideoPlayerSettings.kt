// Stand-in for the Xandr/AppNexus mobile SDK (not served here): ad services are not rebuilt. A banner request answers that it cannot fill; a native ad reaches the code as the SDK would hand it over, a NativeAdResponse holding the native-ad JSON it is given, so the project does the parsing and rendering.
package com.appnexus.opensdk

/**
 * This stub only stores the flags, whereas the SDK applies them to the player of its video ads.
 */
class ANVideoPlayerSettings private constructor() {
    var showTopBar = true
        private set
    var showAdText = true
        private set
    var adText: String? = null
        private set
    var showFullScreenControl = true
        private set
    var showClickThroughControl = true
        private set
    var clickThroughText: String? = null
        private set
    var showVolumeControl = true
        private set

    fun shouldShowTopBar(show: Boolean) { showTopBar = show }
    fun shouldShowAdText(show: Boolean) { showAdText = show }
    fun setAdText(text: String) { adText = text }
    fun shouldShowFullScreenControl(show: Boolean) { showFullScreenControl = show }
    fun shouldShowClickThroughControl(show: Boolean) { showClickThroughControl = show }
    fun setClickThroughText(text: String) { clickThroughText = text }
    fun shouldShowVolumeControl(show: Boolean) { showVolumeControl = show }

    companion object {
        private val settings = ANVideoPlayerSettings()

        @JvmStatic
        fun getVideoPlayerSettings() = settings
    }
}
