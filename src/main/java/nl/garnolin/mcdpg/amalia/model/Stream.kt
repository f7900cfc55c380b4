/*
 * Describes one stream by type, URL and quality, serializable through kotlinx or Java and emitted
 * as a map; companion constants give the known type and quality strings.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Stream(
    var type: String = "undefined",
    var url: String = "",
    var quality: String = ""
) : java.io.Serializable, Emittable {

    /**
     * Keys match the property names, and the map is built fresh on each call, so it reflects the
     * current values of the vars.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "type" to type,
            "url" to url,
            "quality" to quality
        )
    }

    companion object {
        // Adaptive Streams
        const val TYPE_ADAPTIVE = "adaptive"
        const val QUALITY_AUTO = "auto"

        // Progressive streams
        const val TYPE_PROGRESSIVE = "progressive"
        const val QUALITY_360P = "360p"
        const val QUALITY_480P = "480p"
        const val QUALITY_540P = "540p"
        const val QUALITY_720P = "720p"
        const val QUALITY_1080P = "1080p"

        private const val QUALITY_POSTFIX = "p"
    }
}
