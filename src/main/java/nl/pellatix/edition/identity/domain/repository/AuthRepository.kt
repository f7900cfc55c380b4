/*
 * Contract for reading the user's access token, id and email.
 */
package nl.pellatix.edition.identity.domain.repository

interface AuthRepository {
    suspend fun getAccessToken(): String?
    suspend fun getUserId(): String
    suspend fun getUserEmailAddress(): String?
}
