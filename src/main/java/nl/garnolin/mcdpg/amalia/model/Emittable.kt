package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Class that can be serialized in a map
 *
 * @see Serializable
 */
@Keep
interface Emittable : Serializable {
    /**
     * @return A map containing all data of this object
     */
    fun toMap(): HashMap<String, Any?>
}
