/*
 * Declares a suspending fetch of an article's raw HTTP body by URL.
 */
package nl.pellatix.domain.article.repository

import nl.pellatix.domain.RepositoryResult
import okhttp3.ResponseBody

interface LiveArticleRepository {

    suspend fun fetchArticle(url: String): RepositoryResult<ResponseBody>
}
