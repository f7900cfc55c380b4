package nl.pellatix.edition.web.embedded.content.domain.usecase

/**
 * Outcome of the bookmark check for embedded web content. Only Bookmarked and NotBookmarked mean
 * the feature is available; every failure or refusal collapses into Disabled.
 */
sealed class BookmarkStatusResult {
    /**
     * Bookmarking is disabled.
     *
     * This result is returned when the feature is turned off in the app
     * configuration, when login is required and the user is not logged in,
     * or when bookmarking is not permitted for this type of embedded content.
     */
    data object Disabled : BookmarkStatusResult()

    /**
     * Bookmarking is enabled and bookmarked.
     *
     * This result is returned only in case bookmarking is both enabled and
     * permitted for this type of embedded content and the content is
     * bookmarked by the user.
     */
    data object Bookmarked : BookmarkStatusResult()

    /**
     * Bookmarking is enabled and not bookmarked.
     *
     * This result is returned only in case bookmarking is both enabled and
     * permitted for this type of embedded content and the content is not
     * bookmarked by the user.
     */
    data object NotBookmarked : BookmarkStatusResult()
}
