/*
 * Decodes the embed part of an article block from JSON with kotlinx.serialization. The
 * discriminator field's value, such as "TWITTER", picks the nested subclass by its SerialName.
 * Each subclass carries only the ids its player needs.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Third-party content in an article; the "embedType" field picks the subclass, and an unknown
 * type decodes to [UnknownEmbedDto] (the article api's default deserializer).
 */
@Serializable
@JsonClassDiscriminator("embedType")
sealed class EmbedDto {
    @Serializable
    @SerialName("YOUTUBE")
    data class YoutubeEmbedDto(val sourceId: String) : EmbedDto()

    @Serializable
    @SerialName("TWITTER")
    data class TwitterEmbedDto(val tweetId: String, val hideConversation: Boolean = false) : EmbedDto()

    @Serializable
    @SerialName("FACEBOOK")
    data class FacebookEmbedDto(val type: String? = null) : EmbedDto()

    @Serializable
    @SerialName("INSTAGRAM")
    data class InstagramEmbedDto(val postId: String? = null, val snippetWithoutScript: String? = null) : EmbedDto()

    /**
     * It has no SerialName, so its serial name is the class's qualified name rather than an api
     * embed type.
     */
    @Serializable
    data object UnknownEmbedDto : EmbedDto()
}
