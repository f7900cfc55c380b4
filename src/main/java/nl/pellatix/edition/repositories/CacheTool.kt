package nl.pellatix.edition.repositories

import com.squareup.moshi.JsonAdapter
import java.io.File
import java.io.IOException

interface CacheTool<T> {
    fun loadFromCache(): T

    /**
     * Wraps the [loadFromCache] method and loads the item if it exists, else returns null
     */
    fun loadIfExists(): T? {
        // Checking existence first keeps a missing file from reaching loadFromCache as an
        // exception.
        if (!exists()) {
            return null
        }
        // Only read failures become null; other exceptions from loading still propagate to the
        // caller.
        return try {
            loadFromCache()
        } catch (_: IOException) {
            null
        }
    }

    /**
     * Store an item for later usage
     */
    fun storeInCache(item: T)

    fun exists(): Boolean

    /**
     * Deletes the file this [CacheTool] stores it's cache in.
     *
     * Warning: this is destructive
     */
    fun deleteCache()

    companion object {
        // Each instance is bound to a single file, so callers must give distinct files for
        // distinct items.
        fun <T> createInstance(cacheFile: File, adapter: JsonAdapter<T>): CacheTool<T> {
            return CacheToolImpl(
                cacheFile = cacheFile,
                adapter = adapter
            )
        }
    }
}
