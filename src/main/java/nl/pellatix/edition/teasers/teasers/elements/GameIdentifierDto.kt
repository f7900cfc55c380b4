/*
 * Models a game reference for polymorphic kotlinx.serialization, where the SerialName V1 or V2
 * selects the legacy or current subclass.
 */
package nl.pellatix.edition.teasers.teasers.elements

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The transient type is never encoded; each subclass constructor sets it to match its SerialName.
 */
@Serializable
@Keep
sealed class GameIdentifierDto(
    @Transient val type: String = "",
) {

    /**
     * gameId has no default, so decoding fails without it.
     */
    @Keep
    @Serializable
    @SerialName("V2")
    internal data class GameIdentifier(
        @SerialName("gameId")
        val gameId: String,
        @SerialName("publicationId")
        val publicationId: String? = null,
    ) : GameIdentifierDto(type = "V2")

    /**
     * Both ids default to null, so an empty V1 object still decodes.
     */
    @Keep
    @Serializable
    @SerialName("V1")
    data class LegacyGameIdentifier(

        @SerialName("gameId")
        val gameId: String? = null,

        @SerialName("genreId")
        val genreId: String? = null,

        ) : GameIdentifierDto(type = "V1")
}
