/*
 * Fetches the init config from the remote endpoint. It POSTs a JSON body describing the app and
 * device to the environment's URL for the platform, sending the API key in an x-api-key header,
 * and decodes the response text into an InitConfigModel. Response, request and JSON decoding
 * errors are logged and yield null, as does a null response body, so null means no fresh config.
 */
package be.pellatix.tracking.config

import android.content.Context

import be.pellatix.tracking.base.Logger
import be.pellatix.tracking.base.device.DeviceInfo
import be.pellatix.tracking.base.http.HttpClient
import be.pellatix.tracking.base.http.RequestException
import be.pellatix.tracking.base.http.ResponseException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class InitConfigConnectionManager(
    private val httpClient: HttpClient = HttpClient(),
    private val initConfigRequestBuilder: InitConfigRequestBuilder = InitConfigRequestBuilder,
    private val deviceInfo: DeviceInfo = DeviceInfo(),
    private val logger: Logger = Logger,
    private val json: Json,
) {
    fun fetchConfig(
        context: Context,
        platform: Platform,
        environment: Environment,
        apiKey: String,
    ): InitConfigModel? {
        return try {
            httpClient.post(
                url = environment.host(platform),
                requestProperties = mapOf("x-api-key" to apiKey),
                body = buildBody(context),
                contentType = "application/json",
            ).let {
                convertToInitConfigModel(it)
            }.also {
                logger.i("Got a $it")
            }
        } catch (ex: ResponseException) {
            logger.w("response error: $ex")
            null
        } catch (ex: RequestException) {
            logger.w("request exception: $ex")
            null
        } catch (ex: SerializationException) {
            logger.w("Serialization exception: $ex")
            null
        }
    }

    /**
     * The request object comes from the builder using the injected DeviceInfo and is encoded with
     * the same Json used to decode the reply.
     */
    private fun buildBody(context: Context) =
        json.encodeToString(InitConfigRequest.serializer(), initConfigRequestBuilder.build(context, deviceInfo))

    /**
     * A null response passes through as null instead of being decoded.
     */
    private fun convertToInitConfigModel(response: String?): InitConfigModel? {
        return response?.let { json.decodeFromString<InitConfigModel>(it) }
    }

    companion object Factory {
        /**
         * Only the Json is supplied; the HTTP client, request builder, device info and logger use
         * their defaults.
         */
        fun create(json: Json) = InitConfigConnectionManager(json = json)
    }
}
