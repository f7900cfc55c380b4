package nl.pellatix.edition.bookmark.data.datasource.remote.model

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * One bookmark change of the reader: the article, when it changed and whether it is now
 * bookmarked.
 */
@Serializable
internal data class BookmarkItemDTO(
    val contentId: String,
    @Contextual val changedOn: ZonedDateTime,
    val bookmarked: Boolean,
)
