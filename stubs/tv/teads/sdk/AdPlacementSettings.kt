// Stand-in for the Teads in-read SDK (not served here): ad services are not rebuilt; a request answers that no ad is available.
package tv.teads.sdk

class AdPlacementSettings private constructor(
    val debug: Boolean,
    val browserUrlHidden: Boolean,
    val lightEndScreen: Boolean,
    val toolbarBackgroundColor: Int?,
) {
    class Builder {
        private var debug = false
        private var browserUrlHidden = false
        private var lightEndScreen = false
        private var toolbarBackgroundColor: Int? = null

        fun enableDebug() = apply { debug = true }
        fun hideBrowserUrl() = apply { browserUrlHidden = true }
        fun useLightEndScreen() = apply { lightEndScreen = true }
        fun toolBarBackgroundColor(color: Int) = apply { toolbarBackgroundColor = color }
        fun build() = AdPlacementSettings(debug, browserUrlHidden, lightEndScreen, toolbarBackgroundColor)
    }
}
