/*
 * kotlinx.serialization decodes this sealed hierarchy polymorphically: it reads the blockType
 * value and picks the subclass whose @SerialName matches exactly, case included. That key is taken
 * by the decoder and is not a property of any subclass. Within a subclass, a missing key whose
 * property has a default takes that default, while a missing blockId, content or other required
 * field fails decoding. For example, a QUOTE with only blockId and content decodes with author and
 * organisation null.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * One block of an article's body. The "blockType" field picks the subclass; an unknown type
 * decodes to [UnknownDto] (the article api's default deserializer), so a new block kind on the
 * server does not break the article. Text blocks carry their text as HTML in content.
 */
@Serializable
@JsonClassDiscriminator("blockType")
sealed class BlockDto {

    @Serializable
    @SerialName("PARAGRAPH")
    data class ParagraphBlockDto(val blockId: String, val content: String) : BlockDto()

    @Serializable
    @SerialName("ANSWER")
    data class AnswerBlockDto(val blockId: String, val content: String) : BlockDto()

    @Serializable
    @SerialName("QUESTION")
    data class QuestionBlockDto(val blockId: String, val content: String) : BlockDto()

    @Serializable
    @SerialName("CHAPTER_HEADER")
    data class ChapterHeaderBlockDto(val blockId: String, val content: String) : BlockDto()

    @Serializable
    @SerialName("SUB_HEADER")
    data class SubHeaderBlockDto(val blockId: String, val content: String) : BlockDto()

    /**
     * embed is required, while isSocialConsentNeeded falls back to false when the key is absent.
     */
    @Serializable
    @SerialName("EMBED")
    data class EmbedBlockDto(
        val blockId: String,
        val content: String,
        val embed: EmbedDto,
        val isSocialConsentNeeded: Boolean = false,
    ) : BlockDto()

    @Serializable
    @SerialName("QUOTE")
    data class QuoteBlockDto(
        val blockId: String,
        val content: String,
        val author: String? = null,
        val organisation: String? = null,
    ) : BlockDto()

    @Serializable
    @SerialName("IMAGE")
    data class ImageBlockDto(val blockId: String, val image: ImageDto) : BlockDto()

    /**
     * Each grid item wraps its image in an object, as in {"content":[{"image":{...}}]}; the items
     * are not blocks and carry no blockType.
     */
    @Serializable
    @SerialName("IMAGE_GRID")
    data class ImageGridBlockDto(val blockId: String, val content: List<ImageGridItemDto>) : BlockDto() {
        @Serializable
        data class ImageGridItemDto(val image: ImageDto)
    }

    /**
     * Both configId and videoId are required.
     */
    @Serializable
    @SerialName("VIDEO")
    data class VideoBlockDto(val blockId: String, val configId: String, val videoId: String) : BlockDto()

    /**
     * Only blockId is required; an absent rating reads as 0, the same as a sent 0.
     */
    @Serializable
    @SerialName("REVIEW")
    data class ReviewBlockDto(
        val blockId: String,
        val description: String? = null,
        val rating: Int = 0,
        val title: String? = null,
    ) : BlockDto()

    @Serializable
    @SerialName("GROUP")
    data class GroupBlockDto(val blockId: String, val content: List<GroupChildBlockDto>) : BlockDto()

    @Serializable
    @SerialName("READ_MORE")
    data class ReadMoreBlockDto(val blockId: String, val editorialTips: List<EditorialTipDto>) : BlockDto()

    /**
     * Both content and listType are required.
     */
    @Serializable
    @SerialName("LIST")
    data class ListBlockDto(
        val blockId: String,
        val content: List<ParagraphBlockInnerDto>,
        val listType: ListBlockListTypeDto,
    ) : BlockDto()

    @Serializable
    @SerialName("ADVERTISEMENT")
    data class AdvertisementBlockDto(val blockId: String, val ad: AdDto) : BlockDto()

    /**
     * hasMoreMoments and moments default to false and an empty list when absent, so the block may
     * arrive with only its ids.
     */
    @Serializable
    @SerialName("LIVE_BLOG")
    data class LiveBlogBlockDto(
        val blockId: String,
        val liveBlogId: String,
        val hasMoreMoments: Boolean = false,
        val moments: List<LiveBlogMomentDto> = emptyList(),
    ) : BlockDto()

    /**
     * A single episode (PROGRAM, by podcastId) or a playlist (PLAYLIST, by its slugs).
     */
    @Serializable
    @SerialName("PODCAST")
    data class PodcastBlockDto(
        val blockId: String,
        val podcastType: PodcastTypeDto,
        val podcastId: String = "",
        val podcastSlug: String = "",
        val programSlug: String = "",
    ) : BlockDto() {
        // podcastType must be exactly PROGRAM or PLAYLIST; any other string makes decoding throw.
        @Serializable
        enum class PodcastTypeDto { PROGRAM, PLAYLIST }
    }

    /**
     * As an object it holds nothing: every unknown block decodes to this one instance, and its
     * fields are dropped.
     */
    @Serializable
    data object UnknownDto : BlockDto()
}
