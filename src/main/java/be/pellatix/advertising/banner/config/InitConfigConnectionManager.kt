/*
 * Builds one request from the context and Device and sends it as a JSON POST to the URL that the
 * host function gives, then decodes the reply. host and device have defaults, so other values can
 * be passed in. Factory wires in an HttpClient built with the given timeout.
 */
package be.pellatix.advertising.banner.config

import android.content.Context
import be.pellatix.advertising.banner.base.Device
import be.pellatix.advertising.banner.base.http.HttpClient
import be.pellatix.advertising.banner.base.warn
import kotlinx.serialization.json.Json

/**
 * Fetches the init config: the app and device details are posted to the environment's init
 * endpoint, and its answer is parsed. Any failure gives null, so the cached or shipped config is
 * used instead.
 */
internal class InitConfigConnectionManager(
    private val httpClient: HttpClient,
    private val json: Json,
    private val host: (Environment, Platform) -> String = { environment, platform -> environment.host(platform) },
    private val device: Device = Device(),
) {
    // A null reply from post yields null without a warning. Any exception from building, sending
    // or decoding is caught and logged.
    suspend fun fetchConfig(context: Context, platform: Platform, environment: Environment): InitConfigModel? =
        try {
            val request = InitConfigRequestBuilder.build(context, device)
            httpClient.post(
                url = host(environment, platform),
                body = json.encodeToString(InitConfigRequest.serializer(), request),
                contentType = "application/json"
            )?.let { json.decodeFromString(InitConfigModel.serializer(), it) }
        } catch (e: Exception) {
            warn("Couldn't fetch the init config: ${e.message}", e)
            null
        }

    object Factory {
        fun create(connectionTimeout: Long, json: Json): InitConfigConnectionManager =
            InitConfigConnectionManager(HttpClient(connectionTimeout), json)
    }
}
