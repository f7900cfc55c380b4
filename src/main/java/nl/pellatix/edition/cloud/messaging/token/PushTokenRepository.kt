/*
 * Declares synchronous reading and setting of the push token, plus a suspending fetch.
 */
package nl.pellatix.edition.cloud.messaging.token

interface PushTokenRepository {
    fun getPushToken(): String?
    fun setPushToken(newToken: String)
    suspend fun fetchPushToken(): String?
}
