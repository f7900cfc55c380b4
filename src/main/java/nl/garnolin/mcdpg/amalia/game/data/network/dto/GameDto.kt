/*
 * Describes a game as decoded by kotlinx.serialization from the games API. Unrecognised type and
 * status values fall back to Unknown through UnknownEnumSerializer subclasses. The end screen is
 * polymorphic and is chosen by its serial name. A missing isLandscape decodes as false and a
 * missing endScreen as null.
 */
package nl.garnolin.mcdpg.amalia.game.data.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import nl.garnolin.mcdpg.amalia.util.kotlin.serialization.UnknownEnumSerializer

/**
 * A game as the games API sends it. Types and statuses the app does not know decode as Unknown.
 */
@Serializable
internal data class GameDto(
    val id: String,
    val title: String,
    val genre: Genre,
    val origin: String,
    val startParams: JsonObject,
    val url: String,
    val displayAd: Boolean,
    val socialData: SocialData,
    @Serializable(TypeSerializer::class) val type: Type,
    @Serializable(StatusSerializer::class) val status: Status,
    val thumbnailImage: ThumbnailImage,
    val isLandscape: Boolean = false,
    val endScreen: EndScreen? = null,
) {
    @Serializable
    data class Genre(val slug: String)

    @Serializable
    data class SocialData(
        val title: String,
        val url: String,
    )

    @Serializable
    data class ThumbnailImage(val baseUrl: String)

    /**
     * SerialName gives each value's wire string; Unknown has no SerialName of its own and serves
     * as the fallback given to TypeSerializer.
     */
    enum class Type {
        @SerialName("app") App,
        @SerialName("game") Game,
        @SerialName("puzzle") Puzzle,
        @SerialName("quiz") Quiz,
        Unknown,
    }

    /**
     * Same pattern as Type: the named values match the wire strings, and Unknown is the fallback
     * given to StatusSerializer.
     */
    enum class Status {
        @SerialName("published") Published,
        @SerialName("unpublished") Unpublished,
        @SerialName("expired") Expired,
        Unknown,
    }

    /**
     * The screen shown when the game is completed, told apart by its "type".
     */
    @Serializable
    sealed interface EndScreen {
        /**
         * Chosen when the end screen's discriminator is congratulations; its image arrives as an
         * object holding a src string.
         */
        @Serializable
        @SerialName("congratulations")
        data class Congratulations(
            val title: String,
            val message: String,
            val image: Image,
        ) : EndScreen

        @Serializable
        data class Image(val src: String)
    }

    /**
     * Each serializer is given all the enum's values plus the value to use for unrecognised input.
     */
    object TypeSerializer : UnknownEnumSerializer<Type>(Type.values(), Type.Unknown)

    object StatusSerializer : UnknownEnumSerializer<Status>(Status.values(), Status.Unknown)
}
