/*
 * Runs a GET through HttpClient, parses a 200 body with PayWallParser into the requested class,
 * and reports every other outcome as an HttpException tagged with an SdkErrorType, all through a
 * Call handed to getResult.
 */
package com.pellatix.temptationsdk.data.network

import com.pellatix.temptationsdk.base.getResult
import com.pellatix.temptationsdk.data.model.SdkErrorType
import com.pellatix.temptationsdk.data.parser.PayWallParser

internal class TmsClientImpl(
    val httpClient: HttpClient,
    val payWallParser: PayWallParser
) : TmsClient {

    override suspend operator fun <T : Mappable<T>> invoke(
        apiKey: String,
        urlPath: String,
        requestParams: LinkedHashMap<String, String>?,
        classObject: Class<T>
    ): Result<T>? {
        return object : Call<T> {
            override fun enqueue(callback: Callback<T>) {
                // The request blocks inside enqueue, and the callback fires only after it returns.
                val response = httpClient.getRequest(apiKey, urlPath, requestParams)
                when (response.responseCode) {
                    200 -> {
                        try {
                            // Parse errors, and a body that is not a String, are reported as
                            // PARSE_RESPONSE_ERROR with the exception message.
                            val responseBody = payWallParser.parseResponse(response.data as String, classObject) as T
                            callback.onResponse(this, TmsResponse(response.responseCode, responseBody, null))
                        } catch (e: Exception) {
                            callback.onFailure(this, HttpException(SdkErrorType.PARSE_RESPONSE_ERROR, e.message))
                        }
                    }
                    // -1 means no status was received, which is how HttpClient reports connection
                    // failures; codes such as 401 or 500 fall through to LIBRARY_ERROR.
                    400, 404 -> callback.onFailure(this, HttpException(SdkErrorType.SERVICE_ERROR, response.data))
                    -1 -> callback.onFailure(this, HttpException(SdkErrorType.CONFIGURATION_ERROR, response.data))
                    else -> callback.onFailure(this, HttpException(SdkErrorType.LIBRARY_ERROR, response.data))
                }
            }
        }.getResult()
    }
}
