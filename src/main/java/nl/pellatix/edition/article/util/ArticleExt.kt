/*
 * Converts an Article into the article toolbar state, including a nested tracking map that is also
 * available on its own.
 */
package nl.pellatix.edition.article.util

import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.component.toolbar.ui.ToolbarState

fun Article.toToolbarModel() = ToolbarState.ArticleToolbar(
    articleId = publication.shortId,
    articleShareTitle = sharingDetails?.shareableTitle,
    articleShareUrl = url,
    articleTrackingTitle = header.title ?: "unknown",
    articleTrackingData = toTrackingData(),
)

/**
 * A missing section or author line becomes "unknown", and all fields nest under "content", giving
 * {content={id, category, author, type}}.
 */
fun Article.toTrackingData(): Map<String, Any> {
    val category = taxonomy?.section?.sectionId ?: "unknown"
    val author = publication.authors.displayLine ?: "unknown"
    return mapOf("content" to mapOf("id" to publication.shortId, "category" to category, "author" to author, "type" to publication.articleType))
}
