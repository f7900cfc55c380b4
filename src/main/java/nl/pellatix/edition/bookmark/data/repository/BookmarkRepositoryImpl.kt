package nl.pellatix.edition.bookmark.data.repository

import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.generateGeneralDomainError
import nl.pellatix.domain.base.mapError
import nl.pellatix.domain.base.toResultOf
import nl.pellatix.edition.bookmark.data.datasource.FailedBookmarksDataSource
import nl.pellatix.edition.bookmark.data.datasource.remote.BookmarkApi
import nl.pellatix.edition.bookmark.data.datasource.remote.model.BookmarkItemDTO
import nl.pellatix.edition.bookmark.data.datasource.remote.model.BookmarkListDTO
import nl.pellatix.edition.bookmark.data.datasource.store.MemoryBookmarkStore
import nl.pellatix.edition.bookmark.domain.repository.BookmarkRepository
import nl.pellatix.edition.foundation.coroutines.Coroutines
import nl.pellatix.edition.list.teaser.data.mapper.toModel
import nl.pellatix.edition.list.teaser.domain.ListTeaserModel

@Singleton
internal class BookmarkRepositoryImpl @Inject constructor(
    private val bookmarkApi: BookmarkApi,
    private val failedBookmarks: FailedBookmarksDataSource,
) : BookmarkRepository, CoroutineScope {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and later updates.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Coroutines.IO
    private val memoryBookmarkStore = MemoryBookmarkStore()

    /**
     * Get the current state of the bookmark.
     *
     * Every time that we create a bookmark update we store that in memory. When the update is sent
     * to the backend and a response is given the update is considered to be successful and we will
     * clear our local failed bookmarks store.
     * When an update is failed we will store the bookmark in a local failed bookmarks store.
     *
     * @return current Bookmark state
     */
    override fun isBookmarked(contentId: String): Boolean =
        memoryBookmarkStore.get(contentId)?.bookmarked
            ?: failedBookmarks.get(contentId)?.bookmarked
            ?: false

    override suspend fun getBookmarksList(startPosition: Int): ResultOf<ListTeaserModel, DomainError> {
        val params = mutableMapOf(
            "startPosition" to startPosition.toString(),
        )

        return bookmarkApi.getBookmarksList(params)
            .also { syncBookmarks() }
            .map { listResultData -> listResultData.toModel() }
            .toResultOf()
            .mapError { throwable -> throwable.generateGeneralDomainError() }
    }

    override fun updateBookmark(contentId: String, bookmark: Boolean) {
        val bookmarkItemDTO = BookmarkItemDTO(contentId, ZonedDateTime.now(), bookmark)
        // Stored in memory before sending, so isBookmarked reflects the change while the request
        // is in flight.
        memoryBookmarkStore.add(bookmarkItemDTO)
        updateBookmarkRemote(bookmarkItemDTO)
    }

    private fun syncBookmarks() = updateBookmarkRemote()

    internal fun updateBookmarkRemote(bookmarkItemDTO: BookmarkItemDTO? = null) {
        launch {
            // Failed updates are resent together with the new one; a null item is dropped, so a
            // sync sends only the failed ones.
            val bookmarks = (failedBookmarks.get() + bookmarkItemDTO).filterNotNull()
            bookmarkApi.updateBookmarks(BookmarkListDTO(bookmarks))
                .onSuccess {
                    // The backend's event list replaces memory, so local entries it does not
                    // return are dropped.
                    failedBookmarks.clear()
                    memoryBookmarkStore.replaceAll(it.bookmarkEvents)
                }
                .onFailure { failedBookmarks.add(bookmarks) }
        }
    }
}
