/*
 * Holds an optional memory threshold, which is null unless one is supplied.
 */
package be.pellatix.advertising.banner.base.model

data class AdPerformance(
    val memoryThreshold: Int? = defaultMemoryThreshold,
) {
    companion object {
        /**
         * Default memory threshold
         */
        val defaultMemoryThreshold: Int? = null
    }
}
