/*
 * Reads the JVM's heap figures once at construction, so these properties never refresh later.
 */
package be.pellatix.advertising.banner.model

internal class DefaultMemoryInfoProvider : MemoryInfoProvider {

    private val runtime = Runtime.getRuntime()
    override val maxMemory = runtime.maxMemory()
    override val freeMemory = runtime.freeMemory()
    override val totalMemory = runtime.totalMemory()
}
