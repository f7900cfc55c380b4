/*
 * Keeps one value as JSON text in a single file and reads it back with the same Moshi adapter.
 */
package nl.pellatix.edition.repositories

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.JsonAdapter
import java.io.File
import java.io.IOException

class CacheToolImpl<T>(
    val cacheFile: File,
    private val adapter: JsonAdapter<T>
) : CacheTool<T> {

    override fun loadFromCache(): T {
        Tolbaaken.logger?.let { Tolbaaken.log(it, null, "load cache item: $cacheFile", null, TolbaakenLogLevel.Debug) }
        // Reads the whole file as text. A missing file or malformed JSON throws, and a JSON null
        // result throws NullPointerException at the !! check.
        return cacheFile.inputStream().buffered().reader().use{ it.readText().let{fileContent ->
            adapter.fromJson(fileContent)!!}}
    }

    override fun storeInCache(item: T){
        try {
            val jsonRepresentation = adapter.toJson(item)
            // Creates any missing parent directories so the output stream can open the file.
            cacheFile.parentFile?.mkdirs()
            Tolbaaken.logger?.let { Tolbaaken.log(it, null, "Create cache item: $cacheFile", null, TolbaakenLogLevel.Debug) }
            // The output stream overwrites earlier content, and use closes the writer even if the
            // write throws.
            val virtualFileOutputStream = cacheFile.outputStream().buffered().writer()
            virtualFileOutputStream.use{
                it.write(jsonRepresentation)
                it.flush()
            }
        }catch (ioException: IOException) {
            // Failures are only logged, so callers get no signal that nothing was stored.
            Tolbaaken.logger?.let { Tolbaaken.log(it, null, "Error writing to cache: ${ioException.message}", ioException, TolbaakenLogLevel.Debug) }
        }
    }

    override fun exists(): Boolean {
        return cacheFile.exists()
    }

    override fun deleteCache() {
        cacheFile.delete()
    }
}
