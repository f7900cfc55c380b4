/*
 * Describes how to build a CacheTool for a given key item. A function maps each item to its cache
 * file, and one JSON adapter serialises all values.
 */
package nl.pellatix.edition.repositories

import com.squareup.moshi.JsonAdapter
import java.io.File

interface CacheToolFactory<R, T> {
    fun newCacheTool(fromItem: R): CacheTool<T>

    companion object {
        fun <R, T> createInstance(adapter: JsonAdapter<T>, getCacheFile: (R) -> File): CacheToolFactory<R, T> {
            return CacheToolFactoryImpl(
                jsonAdapter = adapter,
                getCacheFile = getCacheFile
            )
        }
    }
}
