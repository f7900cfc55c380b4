/*
 * Callback that receives analytics events as lists of named maps of string pairs.
 */
package net.pellatix.pipoidcsdk.service

interface AnalyticsDelegate {
    fun onAnalyticsEvent(analyticsEvent: List<Map<String, Map<String, String>>>)
}
