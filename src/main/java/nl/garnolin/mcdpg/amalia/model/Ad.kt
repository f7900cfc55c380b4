/*
 * Two kinds of ad, each carrying only a URL, modelled as a sealed and serializable type.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * An advertisement to play before or within content: a plain ad tag [Url], or the [Target] the ad
 * server answers with.
 */
@Keep
@Serializable
sealed class Ad : Emittable, java.io.Serializable {

    @Keep
    @Serializable
    data class Url(val url: String = "") : Ad() {
        /**
         * Url and Target give the same map shape, a single "url" entry, so the map alone does not
         * tell which kind it came from.
         */
        override fun toMap(): HashMap<String, Any?> = hashMapOf("url" to url)
    }

    @Keep
    @Serializable
    data class Target(val url: String = "") : Ad() {
        override fun toMap(): HashMap<String, Any?> = hashMapOf("url" to url)
    }
}
