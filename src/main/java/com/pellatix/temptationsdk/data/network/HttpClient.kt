/*
 * Performs a blocking GET against a fixed base domain and returns an HttpResponse instead of
 * throwing, folding connection errors into it.
 */
package com.pellatix.temptationsdk.data.network

import android.util.Log
import com.pellatix.temptationsdk.base.log.LogDog
import com.pellatix.temptationsdk.base.log.LogDogLevel
import java.net.HttpURLConnection

internal class HttpClient(private val baseDomain: String) {
    companion object {
        const val LOG_TAG = "TemptationRestCall"
    }

    fun getRequest(apiKey: String, urlPath: String, requestParams: LinkedHashMap<String, String>?): HttpResponse {

        var responseData = ""
        // Stays -1 if the request fails before a status is read, which callers can tell apart from
        // any real HTTP status.
        var responseCode = -1

        var urlConnection: HttpURLConnection? = null
        try {
            val url = buildUrl(baseDomain, urlPath, requestParams)
            urlConnection = setup(url, apiKey)

            LogDog.log("Calling ${urlConnection.url}", LogDogLevel.Debug)

            urlConnection.connect()
            responseCode = urlConnection.responseCode
            // Non-200 bodies come from the error stream, which can be null and then leaves the
            // data empty.
            val inputStream = if (responseCode == 200) urlConnection.inputStream else urlConnection.errorStream

            if (inputStream != null) {
                responseData = convertToString(inputStream)
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "error in HttpClient getRequest while trying to connect - ${e.message}")
            // On failure the data holds the exception message instead of a body.
            responseData = e.message ?: ""
        } finally {
            urlConnection?.disconnect()
        }
        return HttpResponse(responseCode, responseData)
    }

}
