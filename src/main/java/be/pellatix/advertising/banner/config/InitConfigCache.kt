/*
 * Reads and writes the init config for one platform profile in two stores: a JSON default shipped
 * in the app's assets and a JSON file in the app cache directory. readShippedConfig and
 * readFromCache both decode an InitConfigModel and return only its initConfig. putInCache writes
 * the whole model, and clearCache removes the cache directory. I/O and JSON errors are logged
 * through warn and end as null or as a skipped write.
 */
package be.pellatix.advertising.banner.config

import android.content.Context

import androidx.annotation.WorkerThread

import be.pellatix.advertising.banner.base.warn

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The platform's profileName picks both the asset folder and the cache file name, so each platform
 * keeps its own entry.
 */
internal class InitConfigCache(
    private val context: Context,
    private val platform: Platform,
    private val json: Json,

) {

    companion object {
        private const val APP_CACHE_PATH = "advertisingsdk/init_config/"
        private const val APP_CACHE_EXTENSION = ".json"
    }

    @WorkerThread
    fun readShippedConfig(): InitConfig? {
        // Missing assets and malformed JSON both yield null instead of throwing; other exceptions
        // still propagate.
        return try {
            context
                .assets
                .open("advertisingsdk/${platform.profileName}/default.json")
                .reader()
                .use { it.readText() }
                .let { json.decodeFromString<InitConfigModel>(it) }
                .initConfig
        } catch (e: IOException) {
            warn("Couldn't read init config from assets", e)
            null
        } catch (e: SerializationException) {
            warn("Serialization exception: $e", e)
            null
        }
    }

    @WorkerThread
    fun readFromCache(): InitConfig? {
        // Must resolve to the same file putInCache writes:
        // cacheDir/advertisingsdk/init_config/<profileName>.json.
        val cacheFile = File(context.cacheDir.path + "/" + APP_CACHE_PATH, "${platform.profileName}$APP_CACHE_EXTENSION")
        return try {
            // An absent or unreadable file is treated as an empty cache, not as an error.
            if (cacheFile.canRead()) {
                FileInputStream(cacheFile)
                    .reader()
                    .use { it.readText() }
                    .let { json.decodeFromString<InitConfigModel>(it) }
                    .initConfig
            } else {
                null
            }
        } catch (e: IOException) {
            warn("Couldn't read init config from cache", e)
            null
        } catch (e: SerializationException) {
            warn("Serialization exception: $e", e)
            null
        }
    }

    /**
     * Uses the cacheDir of the context passed in, while readFromCache uses the constructor's
     * context. Both must belong to the same app for the read to find what was written.
     */
    @WorkerThread
    fun putInCache(context: Context, initConfigModel: InitConfigModel) {
        val cacheDirectory = File(context.cacheDir, APP_CACHE_PATH)
        if (!cacheDirectory.exists()) {
            // mkdirs failure is not checked here; the canWrite test below catches it.
            cacheDirectory.mkdirs()
        }
        val cacheFile = File(cacheDirectory, "${platform.profileName}$APP_CACHE_EXTENSION")
        try {
            if (cacheDirectory.canWrite() == false) {
                warn("Couldn't write file init config in App cache directory")
                return
            }
            if (cacheFile.exists().not()) {
                // createNewFile returns false if the file already appeared; that result is
                // ignored, and the canWrite check below decides.
                cacheFile.createNewFile()
            }
            if (cacheFile.canWrite().not()) {
                warn("Couldn't write file init config in cache")
                return
            }
            // FileOutputStream truncates, so an existing entry is replaced in full rather than
            // appended to.
            FileOutputStream(cacheFile).writer().use {
                // The whole model is stored, matching the InitConfigModel that both readers
                // decode.
                it.write(json.encodeToString(initConfigModel))
            }
        } catch (e: IOException) {
            warn("Couldn't put init config in cache", e)
        } catch (e: SerializationException) {
            warn("Serialization exception: $e", e)
        }
    }

    @WorkerThread
    fun clearCache(context: Context) {
        // Deletes the cached configs of every platform, not only this one's, since the whole
        // directory is removed.
        val cacheDirectory = File(context.cacheDir, APP_CACHE_PATH)
        // The result of deleteRecursively is ignored, so a partial delete leaves files behind and
        // raises nothing.
        cacheDirectory.deleteRecursively()
    }

}
