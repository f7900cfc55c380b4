/*
 * Sealed base for player usecases, serializable and emittable; its map holds only "type", and
 * subclasses extend it through super.toMap().
 */
package nl.garnolin.mcdpg.amalia.player.common.playerusecase

import androidx.annotation.Keep
import java.io.Serializable
import nl.garnolin.mcdpg.amalia.model.Emittable

@Keep
sealed class PlayerUsecase(
    open val type: String,
) : Serializable, Emittable {

    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "type" to type,
        )
    }
}
