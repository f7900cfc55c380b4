/*
 * Turns a React Native property map into audio stream settings for the stream view, keyed by the
 * stream URL.
 */
package be.pellatix.podcast.reactnative.properties

import com.facebook.react.bridge.ReadableMap

data class AudioStreamProperties(
    val id: String,
    val title: String,
    val url: String,
    val artwork: String,
    val streamType: String
) {
    companion object {
        /**
         * Returns null when "url" is missing or empty; any other missing string falls back to
         * empty, so a map holding only a url still builds a full object.
         */
        fun fromReadableMap(map: ReadableMap): AudioStreamProperties? {
            val url = map.getString("url") ?: ""
            if (url.isEmpty()) {
                return null
            }
            val title = map.getString("title") ?: ""
            val artwork = map.getString("artwork") ?: ""
            val streamType = map.getString("streamType") ?: ""

            return AudioStreamProperties(
                id = url,
                title = title,
                url = url,
                artwork = artwork,
                streamType = streamType
            )
        }
    }
}
