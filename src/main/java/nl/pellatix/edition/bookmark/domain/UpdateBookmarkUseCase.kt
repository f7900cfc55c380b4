/*
 * Updates a content id's bookmark state through the repository, unless config demands login and
 * the user is logged out, in which case it returns LoginRequired without touching the repository.
 */
package nl.pellatix.edition.bookmark.domain

import javax.inject.Inject

import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.bookmark.domain.repository.BookmarkRepository
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper

class UpdateBookmarkUseCase @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val configProvider: ConfigProvider,
) {
    suspend operator fun invoke(contentId: String, bookmark: Boolean) =
        if (authenticationRequired())
            BookmarkResult.LoginRequired
        else {
            bookmarkRepository.updateBookmark(contentId, bookmark)
            BookmarkResult.Success
        }

    /**
     * Login is needed only when config says so; with loginRequired false, logged-out users can
     * still update bookmarks.
     */
    private fun authenticationRequired() =
        configProvider.bookmarking.loginRequired && !authenticationFlowHelper.isLoggedIn()

    sealed class BookmarkResult {
        data object Success : BookmarkResult()
        data object LoginRequired : BookmarkResult()
    }
}
