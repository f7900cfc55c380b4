/*
 * Takes one snapshot of a MemoryInfoProvider at construction and converts it to kilobytes,
 * truncating any remainder. It then derives used and available heap from that snapshot, and the
 * values never change afterward.
 */
package be.pellatix.advertising.banner.model

class MemoryInfo(private val memoryInfoProvider: MemoryInfoProvider = DefaultMemoryInfoProvider()) {

    // Provider values are converted to kilobytes (divided by 1000)
    private val maxMemory = memoryInfoProvider.maxMemory / 1000L
    private val freeMemory = memoryInfoProvider.freeMemory / 1000L
    private val totalMemory = memoryInfoProvider.totalMemory / 1000L
    private val usedMemory = totalMemory - freeMemory
    /**
     * Example: max 512000, total 200000 and free 50000 give used 150000 and available 362000.
     */
    val availableMemory = maxMemory - usedMemory

    override fun toString(): String {
        return """
               Max Memory = $maxMemory
               Free Memory = $freeMemory
               Total Memory = $totalMemory
               Used Memory = $usedMemory
               Available Memory = $availableMemory
            """.trimIndent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoryInfo) return false
        // Equality and hashCode depend only on the provider, so the computed figures play no part.
        if (memoryInfoProvider != other.memoryInfoProvider) return false

        return true
    }

    override fun hashCode(): Int {
        return memoryInfoProvider.hashCode()
    }
}
