// Stand-in for the Teads in-read SDK (not served here): ad services are not rebuilt; a request answers that no ad is available.
package tv.teads.sdk

class AdRequestSettings private constructor(val pageSlotUrl: String?, val validationMode: Boolean) {
    class Builder {
        private var pageSlotUrl: String? = null
        private var validationMode = false

        fun pageSlotUrl(url: String) = apply { pageSlotUrl = url }
        fun enableValidationMode() = apply { validationMode = true }
        fun build() = AdRequestSettings(pageSlotUrl, validationMode)
    }
}
