/*
 * Helpers for HttpClient that build a GET URL with an encoded query, open a configured connection
 * and read a response body into one string.
 */
package com.pellatix.temptationsdk.data.network

import android.util.Log
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

internal fun buildUrl(baseDomain: String, urlPath: String, requestParams: LinkedHashMap<String, String>?): URL {
    val data = StringBuilder()

    // Pairs keep the map's insertion order, and each key and value is form-encoded, so {"q": "a
    // b"} yields "q=a+b".
    requestParams?.forEach {
        if (data.isNotEmpty()) data.append("&")

        val encodedKey = URLEncoder.encode(it.key, "UTF-8")
        val encodedValue = URLEncoder.encode(it.value, "UTF-8")
        data.append(encodedKey).append("=").append(encodedValue)
    }
    // The "?" is added even when the map is null or empty, leaving a trailing "?" after the path.
    return URL("$baseDomain$urlPath?$data")
}

internal fun setup(url: URL, apiKey: String): HttpURLConnection {
    return (url.openConnection() as HttpURLConnection).apply {
        requestMethod = "GET"
        readTimeout = 8000
        connectTimeout = 8000
        setRequestProperty("X-API-Key", apiKey)
    }
}

internal fun convertToString(inStream: InputStream): String {
    var data = ""

    try {
        val inputStreamReader = InputStreamReader(inStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        var line = bufferedReader.readLine()

        while (line != null) {
            // Line breaks are dropped, so "a\nb" reads as "ab"; a read error returns whatever was
            // joined so far.
            data += line
            line = bufferedReader.readLine()
        }

    } catch (e: Exception) {
        Log.e("TemptationRestCall", "error while trying convert to string the input stream - ${e.message}")
    }

    return data
}
