/*
 * Reports a token change; failures come back as a failed Result or a thrown exception.
 */
package nl.pellatix.edition.cloud.messaging.token

import nl.pellatix.domain.NetworkApiException

interface UpdatePushTokenRepository {
    @Throws(NetworkApiException::class)
    suspend fun updatePushToken(newToken: String, oldToken: String): Result<Unit>
}
