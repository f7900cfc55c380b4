/*
 * Carries a user's id, type and level, with level defaulting to "free", serializable through
 * kotlinx or Java and turned into a map keyed by property name.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class User(
    var id: String = "",
    var type: String = "",
    var level: String = "free"
) : Emittable, java.io.Serializable {
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "id" to id,
            "type" to type,
            "level" to level
        )
    }
}
