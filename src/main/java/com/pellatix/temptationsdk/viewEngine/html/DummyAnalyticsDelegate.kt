package com.pellatix.temptationsdk.viewEngine.html

import com.pellatix.temptationsdk.domain.AnalyticsDelegate

/**
 * This class is only here so the sdk integration can be forced
 * to choose whether to implement (set) an Delegate or not to set it at all.
 */
class DummyAnalyticsDelegate : AnalyticsDelegate {
    override fun onAnalyticsEvent(analyticsEvent: Array<Map<String, Any>>) {
        // This is dummy - no implementation required
    }
}
