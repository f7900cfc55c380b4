/*
 * Holds the last segment map and the time it was stored; reset empties the map and zeroes that
 * time, so isExpired is true at once.
 */
package be.pellatix.advertising.userprofile

import java.util.Calendar

class SegmentCache {
    var cachedSegments: Map<String, Set<String>> = emptyMap()
        private set
    private var timeInCache: Long = 0

    fun put(segments: Map<String, Set<String>>) {
        cachedSegments = segments
        timeInCache = Calendar.getInstance().timeInMillis
    }

    fun isExpired(): Boolean =
        Calendar.getInstance().timeInMillis > timeInCache + CACHE_EXPIRATION

    fun reset() {
        cachedSegments = emptyMap()
        timeInCache = 0
    }

    companion object {
        /**
         * 60 * 15 * 1000 = 900,000 ms, fifteen minutes.
         */
        private const val CACHE_EXPIRATION: Long = 60 * 15 * 1000
    }
}
