/*
 * Obtains a remote user id (dmoi) from the in-house data service and keeps it in the shared
 * CacheManager, along with a rotating id derived from it. fetchDMOI checks consent and the cached
 * expiration, posts the external user ids as JSON, decodes the reply and stores both values. Every
 * outcome reaches the caller only through the callback, including early returns and thrown errors.
 * As a ConsentChangeListener, onChange removes both cached ids once consent is withdrawn.
 */
package be.pellatix.advertising.inhousedata

import be.pellatix.advertising.inhousedata.model.DmoiResponseModel
import be.pellatix.advertising.inhousedata.model.InHouseDataEnvironment
import be.pellatix.advertising.userprofile.base.ConsentChangeListener
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.RemoteIdManager
import be.pellatix.advertising.userprofile.base.cache.CacheManager
import be.pellatix.advertising.userprofile.base.http.HttpClient
import be.pellatix.advertising.userprofile.base.http.RequestException
import be.pellatix.advertising.userprofile.base.http.ResponseException

import java.util.Date

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class InHouseDataProfileAPI(private val environment: InHouseDataEnvironment,
                            private val apiKey: String,
                            private val cacheManager: CacheManager,
                            private val inHouseRotatingIdManager: InHouseRotatingIdManager,
                            private val httpClient: HttpClient,
                            private val jsonInstance: Json,
                            private val consentReader: ConsentReader,
) : ConsentChangeListener {

    /**
     * Cache keys shared by the readers, the fetch and onChange; the rotating id has its own key,
     * so both ids can be removed together.
     */
    private val DMOI_KEY = "dmoi"
    private val RDMOI_KEY = "rdmoi"

    fun cachedDMOI(): String? {
        return cacheManager.value(DMOI_KEY)
    }

    fun cachedRDMOI(): String? {
        return cacheManager.value(RDMOI_KEY)
    }

    /**
     * A renewal is due when no expiration is recorded for the dmoi, such as before any fetch, or
     * when now is strictly past it. An expiration equal to now still counts as fresh.
     */
    private fun shouldRenewDMOI(): Boolean {
        val expires = cacheManager.expiration(DMOI_KEY)
        val now = Date()
        return expires == null || now > expires
    }

    fun fetchDMOI(externalUserIds: Map<String, String>, callback: (RemoteIdManager.Result) -> Unit) {
        val hasConsent = consentReader.hasConsent
        // Without consent, or while the cached dmoi is still fresh, no request is made and the
        // callback gets a Failure.
        if (!hasConsent || !shouldRenewDMOI())
            return callback(RemoteIdManager.Result.Failure(Throwable("No consents given")))
        try {
            val response = httpClient.post(
                url = "${environment.host()}/dmoi",
                requestProperties = mapOf("x-api-key" to apiKey),
                body = convertUserIdMapToRequestBody(externalUserIds),
                contentType = "application/json"
            )
            // A null response skips the cache writes but still falls through to Success below.
            response?.let {
                val dmoiResponseModel = convertToDmoiResponseModel(response)
                cacheManager.store(DMOI_KEY, dmoiResponseModel.dmoi)
                // The rotating id is computed from the dmoi just received, so both keys reflect
                // the same response.
                cacheManager.store(
                    RDMOI_KEY,
                    inHouseRotatingIdManager.calculateRotatingUserId(dmoiResponseModel.dmoi)
                )
            }
            callback(RemoteIdManager.Result.Success)
        } catch (responseException: ResponseException) {
            Logger.e("Response error: $responseException", responseException)
            callback(RemoteIdManager.Result.Failure(responseException))
        } catch (ioEx: RequestException) {
            Logger.e("IOException: $ioEx", ioEx)
            callback(RemoteIdManager.Result.Failure(ioEx))
        } catch (serializationException: SerializationException) {
            Logger.e("Json exception: $serializationException", serializationException)
            callback(RemoteIdManager.Result.Failure(serializationException))
        } catch (x: Exception) {
            Logger.e("Exception: $x", x)
            callback(RemoteIdManager.Result.Failure(x))
        }
    }

    override fun onChange() {
        // Only a withdrawal clears the cache; granting consent does not refetch, and the ids
        // return only with the next fetchDMOI call.
        if (!consentReader.hasConsent) {
            cacheManager.remove(DMOI_KEY)
            cacheManager.remove(RDMOI_KEY)
        }
    }

    private fun convertToDmoiResponseModel(response: String): DmoiResponseModel {
        return jsonInstance.decodeFromString(response)
    }

    private fun convertUserIdMapToRequestBody(userIds: Map<String, String?>): String {
        return jsonInstance.encodeToString(userIds)
    }

    companion object {
        class Factory {
            fun create(
                environment: InHouseDataEnvironment,
                apiKey: String,
                cacheManager: CacheManager,
                inHouseRotatingIdManager: InHouseRotatingIdManager,
                consentReader: ConsentReader,
                httpClient: HttpClient = HttpClient(),
                jsonInstance: Json = Json {
                    // Decoding tolerates extra fields and lenient syntax. Where it can,
                    // coerceInputValues replaces values that do not fit the model with their
                    // defaults.
                    encodeDefaults = true
                    ignoreUnknownKeys = true
                    useAlternativeNames = false
                    isLenient = true
                    coerceInputValues = true
                },
            ): InHouseDataProfileAPI {
                return InHouseDataProfileAPI(
                    environment,
                    apiKey,
                    cacheManager,
                    inHouseRotatingIdManager,
                    httpClient,
                    jsonInstance,
                    consentReader,
                )
            }
        }
    }
}
