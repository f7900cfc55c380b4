/*
 * Destinations the article screen hands to Router. Close instead ends the activity.
 */
package nl.pellatix.edition.article.presentation.interaction

/**
 * Where the article screen sends the reader.
 */
sealed class ArticleNavigateEvent {
    data object Close : ArticleNavigateEvent()
    data object UpdateApp : ArticleNavigateEvent()
    /**
     * shortId goes unchanged into Router's Article destination.
     */
    data class OpenArticle(val shortId: String) : ArticleNavigateEvent()
    data class OpenLink(val url: String) : ArticleNavigateEvent()
}
