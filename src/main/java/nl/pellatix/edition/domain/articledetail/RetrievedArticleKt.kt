/*
 * Helpers on RetrievedArticle: an id comparison that accepts null on either side, and a mapping to
 * the article toolbar state that reuses the title as the tracking title.
 */
@file:JvmName("RetrievedArticleKt")

package nl.pellatix.edition.domain.articledetail

import nl.pellatix.edition.component.toolbar.ui.ToolbarState

const val ARTICLE_DATA_SHARE_URL_KEY = "shareUrl"
const val ARTICLE_SHARE_TITLE_KEY = "shareTitle"

/**
 * Two null articles count as equal, because null == null is true.
 */
fun RetrievedArticle?.hasSameIdAs(other: RetrievedArticle?): Boolean =
    this?.articleId == other?.articleId

fun RetrievedArticle.toToolbarModel() = ToolbarState.ArticleToolbar(
    articleId = articleId,
    articleShareTitle = articleShareTitle,
    articleShareUrl = articleShareUrl,
    articleTrackingTitle = articleTitle,
    articleTrackingData = articleTrackingData,
)
