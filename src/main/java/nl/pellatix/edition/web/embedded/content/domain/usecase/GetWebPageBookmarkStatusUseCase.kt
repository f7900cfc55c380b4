/*
 * Resolves a BookmarkStatusResult for a content id by running checks in order: the bookmarking
 * feature check, then the login requirement, then the fetched brand patterns. Only a content id
 * that matches one of those patterns is looked up in the bookmark repository. Every result is
 * logged at debug level before it is returned.
 */
package nl.pellatix.edition.web.embedded.content.domain.usecase

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import javax.inject.Inject
import nl.pellatix.common.AppFeature
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.bookmark.domain.isBookmarkingEnabled
import nl.pellatix.edition.bookmark.domain.repository.BookmarkRepository
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.web.embedded.content.domain.repository.EmbeddedContentPatternRepository

class GetWebPageBookmarkStatusUseCase @Inject constructor(
    private val embeddedContentPatternRepository: EmbeddedContentPatternRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val configProvider: ConfigProvider,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val appFeature: AppFeature,
) {
    /**
     * A failed pattern fetch becomes Disabled through getOrNull and the elvis fallback. Each
     * pattern is compiled again on every call and must match the whole contentId: "a.*" matches
     * "abc", but "b" does not.
     */
    suspend operator fun invoke(contentId: String): BookmarkStatusResult =
        when {
            !isBookmarkingEnabled(configProvider, appFeature) -> BookmarkStatusResult.Disabled
            configProvider.bookmarking.loginRequired && !authenticationFlowHelper.isLoggedIn() -> BookmarkStatusResult.Disabled

            else -> embeddedContentPatternRepository.fetchEmbeddedContentPattern()
                .getOrNull()
                ?.let { pattern ->
                    pattern.isBrandContentPattern.any { contentId matches Regex(it) }
                }
                ?.let { matchesBrandPattern ->
                    when {
                        !matchesBrandPattern -> BookmarkStatusResult.Disabled
                        isContentBookmarked(contentId) -> BookmarkStatusResult.Bookmarked
                        else -> BookmarkStatusResult.NotBookmarked
                    }
                }
                ?: BookmarkStatusResult.Disabled
        }.also {
            // Logs only when a Tolbaaken logger is set, and the message names the result's
            // subclass.
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(
                    logger,
                    null,
                    "Bookmark status: ${it::class.simpleName}. for URL: $contentId",
                    null,
                    TolbaakenLogLevel.Debug,
                )
            }
        }

    private fun isContentBookmarked(contentId: String) =
        bookmarkRepository.isBookmarked(contentId)
}
