package nl.pellatix.edition.article.mappers

import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryType

/**
 * The short id doubles as the history key; a missing title is stored as an empty string.
 */
internal fun Article.toReadHistory(): ReadHistoryInfo = ReadHistoryInfo(
    key = publication.shortId,
    title = header.title ?: "",
    imageUrl = null,
    historyType = ReadHistoryType.ARTICLE,
    publishedAt = publication.displayPublicationDateTime,
)
