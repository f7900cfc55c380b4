package nl.pellatix.edition.cloud.messaging.token

/**
 * Wraps token retrieval so callers receive null on failure and never an exception.
 */
interface FirebaseInstanceIdRepository {
    /**
     * Resolves the Firebase Token for registration with the cloud.
     *
     * If the token request was unsuccessful for any reason, a null value will be returned.
     */
    suspend fun getFirebaseToken(): String?
}
