/*
 * Turns plain strings into OkHttp request bodies and media types for HttpClient.post.
 */
package be.pellatix.advertising.banner.base.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Converts incoming String types into the appropriate OkHttp types
 */
object TypeConverter {
    /**
     * Text is encoded with the media type's charset, or with UTF-8 when none is given.
     */
    fun asRequestBody(requestBody: String, mediaType: String): RequestBody {
        return requestBody.toRequestBody(asMediaType(mediaType))
    }

    fun asMediaType(mediaType: String): MediaType {
        return mediaType.toMediaType()
    }
}
