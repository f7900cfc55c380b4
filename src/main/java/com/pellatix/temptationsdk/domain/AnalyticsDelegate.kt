package com.pellatix.temptationsdk.domain

/**
 * Analytics delegate interface
 */
interface AnalyticsDelegate {
    /**
     * Function that triggers sending the analytics events in the customer app
     *
     * @param [analyticsEvent] Array of analytics event maps
     */
    fun onAnalyticsEvent(analyticsEvent: Array<Map<String, Any>>)
}
