/*
 * Turns opening or swiping to a CNV article into a CnvTracker article view event. Both functions
 * pass the article's title, author and id (as a string), along with the given page index and
 * category. They differ only in the interaction type they send: CLICK for opening and SWIPE for
 * swiping.
 */
package nl.pellatix.edition.ui.cnv

import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.CnvTracker

fun CnvTracker.trackCnvArticleOpen(pageIndex: Int, articleData: ArticleDataArticle, pageCategory: String) {
    trackCnvArticleViewEvent(
        articleTitle = articleData.title,
        contentAuthor = articleData.author,
        pageNumber = pageIndex,
        pageCategory = pageCategory,
        articleId = articleData.id.toString(),
        interactionType = CnvTracker.CnvInteractionType.CLICK
    )
}

fun CnvTracker.trackCnvArticleSwipe(pageIndex: Int, articleData: ArticleDataArticle, pageCategory: String) {
    trackCnvArticleViewEvent(
        articleTitle = articleData.title,
        contentAuthor = articleData.author,
        pageNumber = pageIndex,
        pageCategory = pageCategory,
        articleId = articleData.id.toString(),
        interactionType = CnvTracker.CnvInteractionType.SWIPE
    )
}
