package be.pellatix.advertising.userprofile.base.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps OkHttp's Kotlin extensions so these conversions can be swapped in HttpClient.
 */
@Suppress("TopLevelPropertyNaming")
object TypeConverter {

    /**
     * Creates a request body from a String
     */
    fun asRequestBody(requestBody: String): RequestBody =
        requestBody.toRequestBody()

    /**
     * Creates a request body from a String
     */
    fun asRequestBody(requestBody: String, mediaType: String): RequestBody =
        requestBody.toRequestBody(asMediaType(mediaType))

    /**
     * Creates a media type from a String
     */
    fun asMediaType(mediaType: String): MediaType =
        mediaType.toMediaType()
}
