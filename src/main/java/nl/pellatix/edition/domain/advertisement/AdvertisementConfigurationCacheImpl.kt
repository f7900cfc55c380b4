/*
 * A single process-wide object keeps the maps in memory only, so they are gone when the process
 * ends.
 */
package nl.pellatix.edition.domain.advertisement

/**
 * The one app-wide cache, held in memory.
 */
object AdvertisementConfigurationCacheImpl : AdvertisementConfigurationCache {
    private val configurations = mutableMapOf<AdvertisementConfigurationCache.PageType, Map<*, *>>()

    /**
     * Both methods lock the same object, so the backing map is never read while it is being
     * changed.
     */
    @Synchronized
    override fun storeAll(pageType: AdvertisementConfigurationCache.PageType, data: Map<*, *>?) {
        if (data == null) configurations.remove(pageType) else configurations[pageType] = data
    }

    @Synchronized
    override fun get(pageType: AdvertisementConfigurationCache.PageType): Map<*, *>? = configurations[pageType]
}
