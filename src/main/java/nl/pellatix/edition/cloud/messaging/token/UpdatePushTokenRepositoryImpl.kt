/*
 * Sends the new and old device tokens to the update-token API and turns the response into a
 * Result. Any response that is not successful becomes a failure with a generic exception.
 * Exceptions thrown by the API call are not caught here and reach the caller.
 */
package nl.pellatix.edition.cloud.messaging.token

import nl.pellatix.domain.NetworkApiException
import nl.pellatix.network.api.push.UpdatePushTokenApi
import nl.pellatix.network.api.push.UpdateTokenRequestBody

internal class UpdatePushTokenRepositoryImpl(
    private val api: UpdatePushTokenApi,
) : UpdatePushTokenRepository {

    @Throws(NetworkApiException::class)
    override suspend fun updatePushToken(newToken: String, oldToken: String): Result<Unit> {
        val requestBody = UpdateTokenRequestBody(newDeviceToken = newToken, oldDeviceToken = oldToken)
        val response = api.updateToken(requestBody)

        return if (response.isSuccessful) {
            Result.success(Unit)
        } else Result.failure(Exception("push token update call failed"))
    }
}
