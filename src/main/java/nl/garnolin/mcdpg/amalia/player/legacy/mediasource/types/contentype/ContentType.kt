/*
 * Names a kind of media content; the default toMap emits it as a one-entry map keyed "type".
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype

import java.io.Serializable
import nl.garnolin.mcdpg.amalia.model.Emittable

sealed interface ContentType : Emittable, Serializable {
    val type: String

    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "type" to type
        )
    }
}
