/*
 * A show's title and optional image, emittable as a map.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The show a podcast episode belongs to.
 */
@Keep
@Serializable
data class MyChannelsPodcastShow(
    val title: String = "",
    val image: Image? = null,
) : java.io.Serializable, Emittable {
    /**
     * A missing image is emitted as a null value under "image", not as an absent key.
     */
    override fun toMap(): HashMap<String, Any?> = hashMapOf(
        "title" to title,
        "image" to image?.toMap(),
    )
}
