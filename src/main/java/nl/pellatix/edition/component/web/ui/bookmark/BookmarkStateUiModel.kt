/*
 * Both bookmark states carry the page's url, so a toggle knows which page to change; Disabled
 * carries none.
 */
package nl.pellatix.edition.component.web.ui.bookmark

/**
 * The web view's bookmark button: the page at [url] is bookmarked or not, or bookmarking is off.
 */
sealed class BookmarkStateUiModel {
    data class Bookmarked(val url: String) : BookmarkStateUiModel()
    data class NotBookmarked(val url: String) : BookmarkStateUiModel()
    data object Disabled : BookmarkStateUiModel()
}
