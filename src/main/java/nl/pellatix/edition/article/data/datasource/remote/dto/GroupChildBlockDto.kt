/*
 * Decodes the child blocks of a group in remote article JSON. Kotlinx serialization reads each
 * object's blockType field and chooses the subclass whose SerialName matches it.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "blockType")
sealed class GroupChildBlockDto {

    /**
     * Each SerialName below is the blockType value that selects its class; for example, PARAGRAPH
     * decodes to ParagraphInGroupBlockDto.
     */
    @SerialName("CHAPTER_HEADER")
    @Serializable
    data class ChapterHeaderInGroupBlockDto(
        val content: String,
    ) : GroupChildBlockDto()

    @SerialName("SUB_HEADER")
    @Serializable
    data class SubHeaderInGroupBlockDto(
        val content: String,
    ) : GroupChildBlockDto()

    @SerialName("PARAGRAPH")
    @Serializable
    data class ParagraphInGroupBlockDto(
        val content: String,
    ) : GroupChildBlockDto()

    @Serializable
    data object UnknownDto : GroupChildBlockDto()
}
