package nl.garnolin.mcdpg.amalia.model.subtitles

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Emittable

/**
 * Serializable map of subtitles with string keys and string values
 */
@Serializable
public class Subtitles : HashMap<String, String>(), Emittable {
    /**
     * The cast only widens the value type; the same instance is returned, so writes to the map
     * change these subtitles.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toMap(): HashMap<String, Any?> = this as HashMap<String, Any?>
}
