/*
 * Loads and stores the SDK init config on disk, separated per platform profile name. It can read a
 * default config bundled in the app assets, read and write a JSON copy in the app's cache
 * directory, and delete that cache directory. Read failures from I/O or JSON decoding are reported
 * to the optional response listener and the logger and become null, so callers must treat null as
 * no config available. Write failures are only logged, and every method is marked for worker
 * threads because each touches files.
 */
package be.pellatix.tracking.config

import android.content.Context

import androidx.annotation.WorkerThread

import be.pellatix.tracking.TrackingResponseListener
import be.pellatix.tracking.base.Logger
import be.pellatix.tracking.base.model.TrackingResponse

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The same Json instance is used for reading and writing, so what putInCache encodes is the format
 * readFromCache decodes.
 */
class InitConfigCache(
    private val context: Context,
    private val platform: Platform,
    private val responseListener: TrackingResponseListener?,
    private val json: Json,
    private val logger: Logger = Logger,
) {
    @WorkerThread
    fun readShippedConfig(): InitConfig? {
        return try {
            // For a profile name p the asset is trackingsdk/p/default.json; the whole text is
            // decoded as InitConfigModel and only its initConfig is returned.
            return context.assets.open("trackingsdk/${platform.profileName}/default.json").reader().use { it.readText() }
                .let {
                    json.decodeFromString<InitConfigModel>(it)
                }.initConfig
        } catch (ex: IOException) {
            // A missing asset surfaces here as an IOException, so it is reported as unreadable
            // rather than ignored.
            responseListener?.onEvent(TrackingResponse.Failure.UnreadableInitConfig("Couldn't read init config from assets", ex))
            logger.w("Couldn't read init config from assets", ex)
            null
        } catch (ex: SerializationException) {
            responseListener?.onEvent(
                TrackingResponse.Failure.UnparsableInitConfig(
                    "Couldn't deserialize init config from assets",
                    ex
                )
            )
            logger.w("Serialization exception: $ex", ex)
            null
        }
    }

    @WorkerThread
    fun readFromCache(file: File = File((context.cacheDir.path + "/" + APP_CACHE_PATH), "${platform.profileName}$APP_CACHE_EXTENSION")): InitConfig? {
        return try {
            // A missing or unreadable file returns null without notifying the listener, so having
            // no cache yet is not treated as a failure.
            if (file.canRead().not()) {
                return null
            }
            return file
                .readText()
                .let {
                    json.decodeFromString<InitConfigModel>(it)
                }.initConfig
        } catch (ex: IOException) {
            responseListener?.onEvent(TrackingResponse.Failure.UnreadableInitConfig("Couldn't read init config from cache", ex))
            logger.w("Couldn't read init config from cache", ex)
            null
        } catch (ex: SerializationException) {
            responseListener?.onEvent(
                TrackingResponse.Failure.UnparsableInitConfig(
                    "Couldn't deserialize init config from cache",
                    ex
                )
            )
            logger.w("Serialization exception: $ex", ex)
            null
        }
    }

    @WorkerThread
    fun putInCache(context: Context, initConfigModel: InitConfigModel) {
        val cacheDir = File(context.cacheDir, APP_CACHE_PATH)
        if (!cacheDir.exists()) {
            // The result of mkdirs is not checked here; if creation fails, the canWrite check
            // below stops the write.
            cacheDir.mkdirs()
        }
        val file = File(cacheDir, "${platform.profileName}$APP_CACHE_EXTENSION")
        try {
            // A directory that could not be created also fails this check, so the method logs and
            // returns without writing.
            if (!cacheDir.canWrite()) {
                logger.w("Couldn't write file init config in App cache directory")
                return
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            if (!file.canWrite()) {
                logger.w("Couldn't write file init config in cache")
                return
            }
            // FileOutputStream truncates any existing file, so each call replaces the cached
            // config; use closes the writer even when encoding throws.
            OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8).use {
                it.write(json.encodeToString(initConfigModel))
            }
        } catch (ex: IOException) {
            logger.w("Couldn't put init config in cache", ex)
        } catch (ex: SerializationException) {
            logger.w("Serialization exception: $ex", ex)
        }
    }

    @WorkerThread
    fun clearCache(file: File = File(context.cacheDir, APP_CACHE_PATH)): Boolean {
        return file.deleteRecursively()
    }

    companion object {
        private const val APP_CACHE_PATH = "trackingsdk/init_config/"
        private const val APP_CACHE_EXTENSION = ".json"
    }
}
