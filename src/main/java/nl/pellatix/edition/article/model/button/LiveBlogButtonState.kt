package nl.pellatix.edition.article.model.button

/**
 * Sealed class representing the different states of the LiveBlogButton.
 */
sealed class LiveBlogButtonState {
    /**
     * Hidden carries no data, so callers read view data only from Shown.
     */
    data object Hidden : LiveBlogButtonState()
    data class Shown(val viewData: LiveBlogButtonViewData) : LiveBlogButtonState()
}
