/*
 * Maps an article with its info to an ARTICLE read-history entry, and compares two such wrappers
 * by article id.
 */
@file:JvmName("RetrievedArticleWithInfoKt")

package nl.pellatix.edition.domain.articledetail

import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryType

fun RetrievedArticleWithInfo.toReadHistory() = ReadHistoryInfo(
    key = retrievedArticle.articleId,
    title = retrievedArticle.articleTitle,
    imageUrl = retrievedArticle.articleImage,
    historyType = ReadHistoryType.ARTICLE,
    publishedAt = null
)

/**
 * A null receiver gives false, even when other is also null, unlike the RetrievedArticle version.
 */
fun RetrievedArticleWithInfo?.hasSameIdAs(other: RetrievedArticleWithInfo?): Boolean =
    this?.retrievedArticle?.hasSameIdAs(other?.retrievedArticle) == true
