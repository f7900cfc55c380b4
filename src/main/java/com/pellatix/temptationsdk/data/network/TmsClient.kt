/*
 * Fetches a path with an API key, giving the parsed model wrapped in a nullable Result.
 */
package com.pellatix.temptationsdk.data.network

internal interface TmsClient {
    suspend operator fun <T : Mappable<T>> invoke(apiKey: String, urlPath: String, requestParams: LinkedHashMap<String, String>?, classObject: Class<T>): Result<T>?
}
