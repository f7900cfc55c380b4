/*
 * Makes a new CacheTool on each call, pairing the file from getCacheFile with the single adapter
 * that every tool shares.
 */
package nl.pellatix.edition.repositories

import com.squareup.moshi.JsonAdapter
import java.io.File

class CacheToolFactoryImpl<R, T>(
    private val jsonAdapter: JsonAdapter<T>,
    private val getCacheFile: (R) -> File
) : CacheToolFactory<R, T> {

    /**
     * Nothing is cached here, so two calls for equal items give two tools that may use one file.
     */
    override fun newCacheTool(fromItem: R): CacheTool<T> {
        val cacheFile = getCacheFile(fromItem)
        val cacheTool = CacheTool.createInstance(
            cacheFile = cacheFile,
            adapter = jsonAdapter
        )

        return cacheTool
    }
}
