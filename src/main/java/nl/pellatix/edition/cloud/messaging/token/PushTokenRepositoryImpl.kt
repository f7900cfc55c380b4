/*
 * Keeps the current push token and a pending previous token in SharedPreferences, and reports
 * token changes to the server. Creating the repository builds the migration object. Its coroutine
 * fetches the Firebase token, stores it and then migrates any pending previous token. setPushToken
 * stores a changed token and launches the same check. The previous token is cleared only after a
 * successful update, or at once when there is no previous token or it equals the new one. Each
 * step runs in a new scope on the injected context, with no ordering between scopes.
 */
package nl.pellatix.edition.cloud.messaging.token

import android.content.SharedPreferences
import com.q42.tolbaaken.Tolbaaken
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PushTokenRepositoryImpl(
    prefs: SharedPreferences,
    private val firebaseInstanceTokenRepository: FirebaseInstanceIdRepository,
    private val updateTokenRepository: UpdatePushTokenRepository,
    private val coco: CoroutineContext,
) : PushTokenRepository {

    private val pushTokenPreferences: PushTokenPreferences = PushTokenPreferences(prefs)

    /**
     * Declared after pushTokenPreferences because the migration's init launches work that reads
     * it, and that work may run immediately.
     */
    private val migration = PushTokenMigration()

    override fun setPushToken(newToken: String) {
        // Read before storing, so it holds the token being replaced.
        val oldToken = getPushToken()

        if (oldToken != newToken) {
            Tolbaaken.debug("Received new token: $newToken")

            pushTokenPreferences.storeNewToken(newToken)
        }

        // Runs even when the token is unchanged. For example, a stored "A" and a new "B" lead to
        // updatePushToken("B", "A"), while "A" again just clears the previous token.
        migration.maybeMigrateTokenAsync(newToken, oldToken)
    }

    override suspend fun fetchPushToken(): String? {
        // A token fetched from Firebase is returned but not stored here.
        return getPushToken() ?: firebaseInstanceTokenRepository.getFirebaseToken()
    }

    override fun getPushToken(): String? {
        return pushTokenPreferences.getPushToken()
    }

    inner class PushTokenMigration {

        init {
            // On creation, refresh the stored token and migrate a pending previous token.
            CoroutineScope(coco).launch {
                checkTokenInternally()
                migrateIfNeeded()
            }
        }

        fun maybeMigrateTokenAsync(newToken: String, oldToken: String?) {
            CoroutineScope(coco).launch { checkTokensAndMigrateIfNeeded(newToken, oldToken) }
        }

        private fun migrateIfNeeded() {
            // Read from storage, so a migration that failed earlier is retried. Nothing happens
            // when no current token is stored.
            val oldToken = pushTokenPreferences.getPreviousPushToken()

            getPushToken()?.let { newToken ->
                checkTokensAndMigrateIfNeeded(newToken, oldToken)
            }
        }

        private suspend fun checkTokenInternally() {
            firebaseInstanceTokenRepository.getFirebaseToken()?.let {
                pushTokenPreferences.storeNewToken(it)
            }
        }

        private fun checkTokensAndMigrateIfNeeded(newToken: String, oldToken: String?) {
            if (oldToken != null && newToken != oldToken) {
                migrateToken(newToken = newToken, oldToken = oldToken)
            } else {
                pushTokenPreferences.clearPreviousToken()
            }
        }

        private fun migrateToken(newToken: String, oldToken: String) {
            CoroutineScope(coco).launch {
                val result = updateTokenRepository.updatePushToken(newToken = newToken, oldToken = oldToken)
                // Cleared only after updatePushToken succeeds; a thrown exception or a failure
                // Result leaves the previous token for the next start.
                if (result.isSuccess) {
                    pushTokenPreferences.clearPreviousToken()
                }
            }
        }
    }

    class PushTokenPreferences(private val prefs: SharedPreferences) {
        fun getPushToken() = prefs.getString(PREF_PUSH_TOKEN, null)

        fun getPreviousPushToken() = prefs.getString(PREF_OLD_PUSH_TOKEN, null)

        fun storeNewToken(newToken: String) {
            // A pending previous token wins over the current one. Storing A, then B, then C leaves
            // current C and previous A, so one update covers the whole chain.
            val previousToken = getPreviousPushToken() ?: getPushToken()
            if (previousToken != newToken) {
                prefs.edit()
                    .putString(PREF_PUSH_TOKEN, newToken)
                    .putString(PREF_OLD_PUSH_TOKEN, previousToken)
                    .apply()
            }
        }

        fun clearPreviousToken() = prefs.edit().remove(PREF_OLD_PUSH_TOKEN).apply()

        companion object {
            const val PREF_PUSH_TOKEN = "PREF_PUSH_TOKEN"
            const val PREF_OLD_PUSH_TOKEN = "pref_ga_old_push_token"
        }
    }
}
