/*
 * An id and title pair that serializes and emits as a two-entry map; both default to empty
 * strings.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A named attribute of a production: its genre, organisation, channel or show.
 */
@Keep
@Serializable
data class ProductionInfoMeta(
    val id: String = "",
    val title: String = "",
) : java.io.Serializable, Emittable {
    override fun toMap(): HashMap<String, Any?> = hashMapOf(
        "id" to id,
        "title" to title,
    )
}
