/*
 * Pairs an id with the SDK ContentType that the temptation server is asked about; each subclass
 * fixes the type, so callers pass only the id.
 */
package nl.pellatix.edition.temptation.domain.model

import com.pellatix.temptationsdk.data.model.ContentType

/**
 * The content a marketing position is asked for: its id and the content type the temptation
 * server knows it by.
 */
sealed class TemptationContentType(val id: String, val temptationType: ContentType) {
    class Article(id: String) : TemptationContentType(id, ContentType.ARTICLE)
    class Section(id: String) : TemptationContentType(id, ContentType.SECTION)
    /**
     * Sent as SECTION, like Section; only the subclass tells them apart.
     */
    class Edition(id: String) : TemptationContentType(id, ContentType.SECTION)
    class GamePublication(id: String) : TemptationContentType(id, ContentType.GAME_PUBLICATION)
    class Podcast(id: String) : TemptationContentType(id, ContentType.PODCAST_EPISODE)
}
