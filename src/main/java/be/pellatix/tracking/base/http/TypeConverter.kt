/*
 * Converts a string body and a media type string into an OkHttp RequestBody.
 */
package be.pellatix.tracking.base.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object TypeConverter {
    fun asRequestBody(
        requestBody: String,
        mediaType: String,
    ): RequestBody {
        return requestBody.toRequestBody(asMediaType(mediaType))
    }

    private fun asMediaType(mediaType: String): MediaType {
        // toMediaType throws IllegalArgumentException on a malformed string, and from
        // HttpClient.post this escapes unwrapped because it happens before the try block.
        return mediaType.toMediaType()
    }
}
