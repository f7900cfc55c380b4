/*
 * Exposes a single constant key for an article's title.
 */
package nl.pellatix.edition.domain.articledetail

class ArticleData {

    companion object {
        const val ARTICLE_TITLE = "title"
    }
}
