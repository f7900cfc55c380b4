/*
 * Caches a retrieved article's ad configuration data in the advertisement configuration cache,
 * filed under the detail page type.
 */
package nl.pellatix.edition.repositories.article

import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCache
import nl.pellatix.edition.domain.articledetail.RetrievedArticle

class AdConfigStorageRepositoryImpl(
    private val adConfigCache: AdvertisementConfigurationCache
) : AdConfigStorageRepository {
    override fun storeArticleAdConfigCache(data: RetrievedArticle) {
        adConfigCache.storeAll(AdvertisementConfigurationCache.PageType.DETAIL, data.adConfigData)
    }
}
