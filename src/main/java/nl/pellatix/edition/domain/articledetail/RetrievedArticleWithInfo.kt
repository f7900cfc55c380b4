/*
 * Pairs a retrieved article with its own paid flag and content id.
 */
package nl.pellatix.edition.domain.articledetail

data class RetrievedArticleWithInfo(
    val retrievedArticle: RetrievedArticle,
    val paid: Boolean,
    val contentId: String,
)
