/*
 * Builds string keys for history entries by prefixing an id with a per-media tag, e.g. id "42"
 * gives "video:42".
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.mapper

class PlayerHistoryKeyProvider {
    fun getKeyVideo(id: String) = "video:$id"
    fun getKeyRadio(id: String) = "radio:$id"
    fun getKeyPodcast(id: String) = "rn:podcast:$id"
    fun getKeyArticle(id: String) = "article_embed:$id"
}
