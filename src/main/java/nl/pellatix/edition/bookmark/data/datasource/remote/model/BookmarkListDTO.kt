package nl.pellatix.edition.bookmark.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * The bookmark changes sent to the server, and the reader's bookmark state it answers with.
 */
@Serializable
internal data class BookmarkListDTO(
    val bookmarkEvents: List<BookmarkItemDTO>,
)
