/*
 * Declares a one-method callback that receives a nullable article and a nullable teaser id.
 */
package nl.pellatix.edition.ui.articledetail

import nl.pellatix.edition.domain.articledetail.RetrievedArticle

interface ArticleDetailViewPagerListener {
    fun onArticleLoaded(articleData: RetrievedArticle?, teaserId: String?)
}
