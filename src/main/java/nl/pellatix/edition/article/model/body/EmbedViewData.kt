/*
 * Models article body embeds as a closed set of data classes, each with a block id and raw
 * content, and some with platform-specific ids or flags. Because the class is sealed, a when over
 * EmbedViewData can cover every case without an else branch.
 */
package nl.pellatix.edition.article.model.body

/**
 * The different types of embeds we can receive.
 */
sealed class EmbedViewData : BodyViewData() {
    abstract val content: String

    data class DefaultEmbedViewData(
        override val blockId: String,
        override val content: String
    ) : EmbedViewData()

    /**
     * Only subtype whose content has a default, so it can be built from a block id alone.
     */
    data class ConsentRequired(
        override val blockId: String,
        override val content: String = ""
    ) : EmbedViewData()

    data class TwitterEmbedViewData(
        override val blockId: String,
        override val content: String,
        val tweetId: String,
        val hideConversation: Boolean
    ) : EmbedViewData()

    data class FacebookEmbedViewData(
        override val blockId: String,
        override val content: String,
        val type: String?
    ) : EmbedViewData()

    /**
     * Both extras are nullable, unlike the non-null ids of the Twitter and YouTube variants.
     */
    data class InstagramEmbedViewData(
        override val blockId: String,
        override val content: String,
        val postId: String?,
        val snippetWithoutScript: String?
    ) : EmbedViewData()

    data class YoutubeEmbedViewData(
        override val blockId: String,
        override val content: String,
        val sourceId: String
    ) : EmbedViewData()
}
