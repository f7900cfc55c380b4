/*
 * Receives analytics events pushed from web page JavaScript and hands them to an optional
 * delegate. The page passes a JSON string, which the Moshi adapter turns into a list of nested
 * string maps before the delegate's onAnalyticsEvent is called. Bad JSON is logged and otherwise
 * ignored, so the page never sees an error.
 */
package net.pellatix.pipoidcsdk.service

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Instances of this javascript-interface class are able to be loaded into one or more WebView objects.
 *
 * From documentation on WebView javascript-interface;
 * "By injecting JavaScript objects into a WebView, you can enable JavaScript in your web page
 * to call client-side Kotlin or Java methods, and vice versa."
 *
 * Used for listening to analytics events that were triggered by the web view.
 */
class JavaScriptAnalyticsInterface(
    private val mContext: Context,
    private val analyticsDelegate: AnalyticsDelegate?,
) {

    /**
     * Built once per instance and typed as Any, so the JSON decodes into plain lists, maps and
     * strings instead of a model class.
     */
    private val adapter: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java)

    @JavascriptInterface
    fun sendAnalytics(analyticsData: String?) {
        if (analyticsData != null)
            try {
                // At runtime only the outer List type is checked; a JSON object or scalar becomes
                // an empty list, while the inner map and string types stay unchecked.
                val data = adapter.fromJson(analyticsData) as? List<Map<String, Map<String, String>>> ?: emptyList()
                analyticsDelegate?.onAnalyticsEvent(data)
            } catch (e: Exception) {
                // Malformed JSON and any exception from the delegate are both caught here, so
                // nothing is thrown back into the WebView's JavaScript call.
                Log.e("PIPOIDC_MODULE", "Exception while sending analyticsData to analyticsDelegate: ${e.message}", e)
            }
    }

}
