/*
 * Models an article body as a closed set of block kinds, each a data class holding the parsed
 * fields that one view needs. Each subclass passes a fixed type string to the Block constructor,
 * so blockType is constant per kind and never comes from the instance's data. An exhaustive when
 * over these subclasses, like the podcast one in the mappers, stops compiling until a new kind is
 * handled.
 */
package nl.pellatix.edition.article.domain.model

import nl.pellatix.edition.list.teaser.domain.ListTeaserItem

/**
 * One block of an article's body. [blockType] names the kind, as the article api does; text blocks
 * hold their text as HTML in content.
 */
sealed class Block(val blockType: String) {
    /**
     * Every subclass declares the id in its own constructor, so data-class equality and copy
     * include it.
     */
    abstract val blockId: String

    data class ParagraphBlock(override val blockId: String, val content: String) : Block("PARAGRAPH")

    data class AnswerBlock(override val blockId: String, val content: String) : Block("ANSWER")

    data class QuestionBlock(override val blockId: String, val content: String) : Block("QUESTION")

    data class ChapterHeaderBlock(override val blockId: String, val content: String) : Block("CHAPTER_HEADER")

    data class SubHeaderBlock(override val blockId: String, val content: String) : Block("SUB_HEADER")

    /**
     * isSocialConsentNeeded is weighed against the reader's consent in the embed mapper before
     * embed is read at all.
     */
    data class EmbedBlock(
        override val blockId: String,
        val content: String,
        val embed: Embed,
        val isSocialConsentNeeded: Boolean,
    ) : Block("EMBED")

    data class QuoteBlock(
        override val blockId: String,
        val content: String,
        val author: String?,
        val organisation: String?,
    ) : Block("QUOTE")

    data class ImageBlock(override val blockId: String, val image: Image) : Block("IMAGE")

    /**
     * A grid holds full image blocks, each with its own blockId, not bare images.
     */
    data class ImageGridBlock(override val blockId: String, val content: List<ImageBlock>) : Block("IMAGE_GRID")

    data class VideoBlock(override val blockId: String, val configId: String, val videoId: String) : Block("VIDEO")

    data class ReviewBlock(
        override val blockId: String,
        val description: String?,
        val rating: Int,
        val title: String?,
    ) : Block("REVIEW")

    /**
     * Children are limited to GroupChildBlock values, not any Block.
     */
    data class GroupBlock(override val blockId: String, val content: List<GroupChildBlock>) : Block("GROUP")

    data class ReadMore(override val blockId: String, val editorialTips: List<ListTeaserItem>) : Block("READ_MORE")

    data class ListBlock(
        override val blockId: String,
        val content: List<ParagraphBlockInner>,
        val listType: ListBlockListType,
    ) : Block("LIST")

    data class AdBlock(override val blockId: String, val ad: Ad) : Block("ADVERTISEMENT")

    data class LiveBlogBlock(
        override val blockId: String,
        val liveBlogId: String,
        val hasMoreMoments: Boolean,
        val moments: List<LiveBlogMoment>,
    ) : Block("LIVE_BLOG")

    /**
     * Both podcast kinds share the "PODCAST" type string, so only the subclass tells an episode
     * from a playlist.
     */
    sealed class PodcastBlock : Block("PODCAST") {
        data class Episode(override val blockId: String, val podcastId: String) : PodcastBlock()

        data class Playlist(
            override val blockId: String,
            val podcastSlug: String,
            val programSlug: String,
        ) : PodcastBlock()
    }

    /**
     * A singleton, so every unknown block is the same object.
     */
    data object Unknown : Block("UNKNOWN") {
        /**
         * Fixed, so all unknown blocks share one id and cannot be told apart by it.
         */
        override val blockId: String = ""
    }
}
