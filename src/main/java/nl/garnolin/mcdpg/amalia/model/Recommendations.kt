/*
 * A list of recommended productions, emitted as a map.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The productions recommended after a video.
 */
@Keep
@Serializable
data class Recommendations(
    val items: List<ProductionInfo> = emptyList(),
) : java.io.Serializable, Emittable {
    /**
     * Each item becomes its own map, so the result nests a list of maps under "items"; an empty
     * list stays an empty list.
     */
    override fun toMap(): HashMap<String, Any?> = hashMapOf("items" to items.map { it.toMap() })
}
