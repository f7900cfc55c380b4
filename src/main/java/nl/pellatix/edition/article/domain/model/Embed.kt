/*
 * Defines a closed set of embed kinds, each carrying its own identifying fields plus a private
 * constant type tag.
 */
package nl.pellatix.edition.article.domain.model

sealed class Embed {
    /**
     * The tag is declared in the body, so it plays no part in the generated equals, hashCode or
     * toString.
     */
    data class TwitterEmbed(val tweetId: String, val hideConversation: Boolean) : Embed() {
        private val embedType = "TWITTER"
    }

    data object UnknownEmbed : Embed() {
        private val embedType = "UNKNOWN"
    }

    data class FacebookEmbed(val type: String?) : Embed() {
        private val embedType = "FACEBOOK"
    }

    /**
     * Both fields default to null, so an instance may hold neither a post id nor a snippet.
     */
    data class InstagramEmbed(val postId: String? = null, val snippetWithoutScript: String? = null) : Embed() {

        private val embedType = "INSTAGRAM"
    }

    data class YoutubeEmbed(
        val sourceId: String,
    ) : Embed() {
        private val embedType = "YOUTUBE"
    }
}
