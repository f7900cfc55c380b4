// Stand-in for the Teads in-read SDK (not served here): ad services are not rebuilt; a request answers that no ad is available.
package tv.teads.sdk

import androidx.lifecycle.Lifecycle

class InReadAd {
    var lifecycle: Lifecycle? = null
        private set

    /**
     * Only stores the lifecycle, unlike Teads, which observes it.
     */
    fun registerLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }
}
