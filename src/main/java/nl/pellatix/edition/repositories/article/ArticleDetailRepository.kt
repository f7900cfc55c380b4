/*
 * Contract for fetching an article's details either live by URL or from an edition, given a
 * storage path prefix and an optional local file.
 */
package nl.pellatix.edition.repositories.article

import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.domain.articledetail.RetrievedArticle

interface ArticleDetailRepository {
    suspend fun fetchLiveArticle(url: String): RepositoryResult<RetrievedArticle>
    suspend fun fetchEditionArticle(url: String, storagePathPrefix: String,
                                    localFile: String?): RepositoryResult<RetrievedArticle>

}
