/*
 * Reads and writes the access and refresh tokens under two fixed preference keys. Only the refresh
 * token has a getter.
 */
package nl.pellatix.edition.identity.domain.model

import android.content.SharedPreferences

import androidx.core.content.edit

/**
 * The tokens of a login made before the login SDK kept its own, stored in the app's preferences.
 */
class AuthTokensHolder(private val sharedPreferences: SharedPreferences) {

    /**
     * Null when nothing is stored under the key.
     */
    fun getRefreshToken(): String? = sharedPreferences.getString(KEY_REFRESH_TOKEN, null)

    /**
     * Stores both tokens; a null removes the stored one.
     */
    fun updateTokens(accessToken: String?, refreshToken: String?) {
        // Both puts share one editor, applied when the block ends, so the two keys change
        // together.
        sharedPreferences.edit {
            putString(KEY_ACCESS_TOKEN, accessToken)
            putString(KEY_REFRESH_TOKEN, refreshToken)
        }
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "auth_access_token"
        const val KEY_REFRESH_TOKEN = "auth_refresh_token"
    }
}
