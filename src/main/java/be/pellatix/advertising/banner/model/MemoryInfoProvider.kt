/*
 * Supplies raw memory counts, which MemoryInfo divides by 1000 into kilobytes.
 */
package be.pellatix.advertising.banner.model

interface MemoryInfoProvider {

    val freeMemory: Long
    val maxMemory: Long
    val totalMemory: Long
}
