/*
 * Contract for caching the ad configuration carried by a retrieved article.
 */
package nl.pellatix.edition.repositories.article

import nl.pellatix.edition.domain.articledetail.RetrievedArticle

interface AdConfigStorageRepository {
    fun storeArticleAdConfigCache(data: RetrievedArticle)
}
