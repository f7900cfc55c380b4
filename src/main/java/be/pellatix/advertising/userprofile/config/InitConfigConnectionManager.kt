/*
 * Downloads the init config JSON from the URL that the host function derives from the environment
 * and platform, then decodes it. It returns null on any exception or null answer. Factory.create
 * builds one with the default client, Json setup and logger.
 */
package be.pellatix.advertising.userprofile.config

import android.content.Context
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.http.HttpClient
import kotlinx.serialization.json.Json

/**
 * Fetches the init config from the environment's init endpoint. Any failure gives null, so the
 * cached or shipped config is used instead.
 */
class InitConfigConnectionManager(
    private val httpClient: HttpClient = HttpClient(),
    private val json: Json = Json { ignoreUnknownKeys = true },
    private val host: (Environment, Platform) -> String = { environment, platform -> environment.host(platform) },
    private val logger: Logger = Logger,
) {
    fun fetchConfig(context: Context, platform: Platform, environment: Environment): InitConfigModel? =
        try {
            // The default Json ignores unknown keys, so extra fields in the answer do not fail the
            // decode.
            httpClient.get(host(environment, platform))
                ?.let { json.decodeFromString(InitConfigModel.serializer(), it) }
        } catch (e: Exception) {
            logger.w("Couldn't fetch the init config: ${e.message}", e)
            null
        }

    object Factory {
        fun create() = InitConfigConnectionManager()
    }
}
