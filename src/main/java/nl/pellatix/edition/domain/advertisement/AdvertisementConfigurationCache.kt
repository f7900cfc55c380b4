/*
 * A store holding one map per page type for advertisement configuration. Storing replaces a whole
 * entry rather than merging its keys.
 */
package nl.pellatix.edition.domain.advertisement

/**
 * Keeps the advertisement configuration that came with the content of a page, per kind of page.
 */
interface AdvertisementConfigurationCache {
    /**
     * DETAIL is the only key, so the cache holds at most one map.
     */
    enum class PageType {
        DETAIL,
    }

    /**
     * Replaces what is kept for [pageType] with [data]; null clears it.
     */
    fun storeAll(pageType: PageType, data: Map<*, *>?)

    /** What is kept for [pageType], or null. */
    fun get(pageType: PageType): Map<*, *>?
}
