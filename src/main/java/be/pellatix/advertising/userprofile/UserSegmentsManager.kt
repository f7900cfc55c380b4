/*
 * Serves merged user segments from a cache and refreshes the cache from all backend segment
 * managers in the background. segments returns at once with whatever the cache holds; when the
 * cache reports expiry, it launches a coroutine on the IO dispatcher that queries each backend in
 * list order, unions their segment sets per key and stores the result. userSegmentsManagers is
 * assigned by the initializer after construction.
 */
package be.pellatix.advertising.userprofile

import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.coroutine.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import be.pellatix.advertising.userprofile.base.UserSegmentsManager as BaseUserSegmentsManager

class UserSegmentsManager(
    private val segmentCache: SegmentCache = SegmentCache(),
    private val logger: Logger = Logger,
    private val dispatchers: Dispatchers = Dispatchers,
    private val scope: CoroutineScope = MainScope()
) : BaseUserSegmentsManager {

    var userSegmentsManagers: List<BaseUserSegmentsManager> = emptyList()

    override fun segments(): Map<String, Set<String>> {
        // An expired cache is refreshed in the background; the current cached value is returned right away
        if (segmentCache.isExpired()) {
            scope.launch(dispatchers.io) {
                val newSegments = mutableMapOf<String, MutableSet<String>>()
                userSegmentsManagers.forEach { userSegmentsManager ->
                    logger.d("Received results for ${userSegmentsManager.javaClass.name}")
                    mergeSegmentsInto(userSegmentsManager.segments(), newSegments)
                }
                segmentCache.put(newSegments)
                logger.d("Received all results")
            }
        }
        logger.d("returning cached segments")
        return segmentCache.cachedSegments
    }

    override fun resetCache() = segmentCache.reset()

    /**
     * For example, merging {a: [1]} and then {a: [2], b: [3]} gives {a: [1, 2], b: [3]}; each
     * first set is copied with toMutableSet, so the later addAll never changes a backend's own
     * set.
     */
    private fun mergeSegmentsInto(newSegments: Map<String, Set<String>>, result: MutableMap<String, MutableSet<String>>) {
        newSegments.forEach { entry ->
            if (!result.containsKey(entry.key)) {
                result[entry.key] = entry.value.toMutableSet()
            } else {
                result[entry.key]!!.addAll(entry.value)
            }
        }
    }
}
