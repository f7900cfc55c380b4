/*
 * Keeps bookmarks in step with the server across app start and login changes. onAppInitialize
 * pushes pending bookmarks once, only when bookmarking is enabled, and then registers a login
 * observer. Each later auth change either pushes again on login or wipes both failed-bookmark
 * stores on logout.
 */
package nl.pellatix.edition.bookmark.data

import javax.inject.Inject
import javax.inject.Singleton

import nl.pellatix.edition.bookmark.data.datasource.FailedBookmarksDataSource
import nl.pellatix.edition.bookmark.data.repository.BookmarkRepositoryImpl
import nl.pellatix.edition.bookmark.domain.IsBookmarkingEnabledUseCase
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper

/**
Make sure that the bookmarks are always persisted
 */
@Singleton
internal class BookmarkControllerImpl @Inject constructor(
    private val bookmarkRepo: BookmarkRepositoryImpl,
    private val failedBookmarks: FailedBookmarksDataSource,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val isBookmarkingEnabled: IsBookmarkingEnabledUseCase,
): BookmarkController {
    override fun onAppInitialize() {
        updatePendingBookmarks()
        observeLogin()
    }

    private fun updatePendingBookmarks() {
        if (isBookmarkingEnabled.invoke()) {
            bookmarkRepo.updateBookmarkRemote()
        }
    }

    private fun observeLogin() {
        // The observer gets no argument; it asks isLoggedInUseCase when notified, so
        // onLoginChanged acts on the login state at that moment.
        authenticationFlowHelper.addObserver {
            onLoginChanged(isLoggedInUseCase())
        }
    }

    private fun onLoginChanged(didLogin: Boolean) {
        if (didLogin) {
            updatePendingBookmarks()
        } else {
            failedBookmarks.clear()
        }
    }


}
