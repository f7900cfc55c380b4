/*
 * Persists the three OIDC tokens for one client id in SharedPreferences. It prefers an
 * EncryptedSharedPreferences file whose keys and values are encrypted under the AES256-GCM master
 * key, and falls back to a plain private file when that file cannot be created. persist and load
 * share the string keys access_token, refresh_token and userinfoToken, so renaming a key makes
 * load return null for tokens saved earlier. clear removes the same keys, and persistUserinfoToken
 * overwrites only the userinfo one.
 */
package net.pellatix.pipoidcsdk.repository

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Stores and loads the tokens, encrypted when possible
 *
 * @param clientId used to name the [SharedPreferences] file
 *
 * @property sharedPreferences encrypted [SharedPreferences] used to persist the tokens,
 * or plain [SharedPreferences] if the encrypted ones cannot be created
 */
class PipOidcTokensStorageRepository(context: Context, clientId: String) {

    /**
     * For clientId "abc" this yields "abc-tokens", and the fallback name below becomes
     * "abc-tokens-fb".
     */
    private val sharedPreferencesFileName = "$clientId-$TOKENS_SUFFIX"
    private val sharedPreferencesFileNameFallback = "$sharedPreferencesFileName-$FALLBACK_SUFFIX"

    /**
     * Any exception during the encrypted setup selects the plain file instead. That file has a
     * different name, so tokens written in one mode are not visible when the other mode is chosen
     * on a later start.
     */
    private val sharedPreferences = try {
        EncryptedSharedPreferences.create(
            sharedPreferencesFileName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        context.getSharedPreferences(sharedPreferencesFileNameFallback, Context.MODE_PRIVATE)
    }

    /**
     * Persist the given tokens
     *
     * @param accessToken the access token to persist
     * @param refreshToken the refresh token to persist
     * @param userinfoToken the userinfo token to persist
     */
    fun persist(accessToken: String,
                refreshToken: String,
                userinfoToken: String) {

        val sharedPreferencesEditor = sharedPreferences.edit()
        sharedPreferencesEditor.putString("access_token", accessToken).apply()
        sharedPreferencesEditor.putString("refresh_token", refreshToken).apply()
        sharedPreferencesEditor.putString("userinfoToken", userinfoToken).apply()
        sharedPreferencesEditor.commit()
    }

    /**
     * Load the tokens in snapshot form
     *
     * @return the [PipOidcTokens] object loaded from the [SharedPreferences]
     */
    fun load(): PipOidcTokens = PipOidcTokens(
        sharedPreferences.getString("access_token", null),
        sharedPreferences.getString("refresh_token", null),
        sharedPreferences.getString("userinfoToken", null)
    )

    /**
     * Clear the tokens from the [SharedPreferences]
     */
    fun clear() {
        // Once these keys are removed, a later load returns a PipOidcTokens with all three fields
        // null.
        val sharedPreferencesEditor = sharedPreferences.edit()
        sharedPreferencesEditor.remove("access_token").apply()
        sharedPreferencesEditor.remove("refresh_token").apply()
        sharedPreferencesEditor.remove("userinfoToken").apply()

        sharedPreferencesEditor.commit()
    }

    /**
     * Persist just the userinfoToken to shared preferences
     * @param userinfoToken to persist to shared preferences
     */
    fun persistUserinfoToken(userinfoToken: String) = sharedPreferences.edit().putString("userinfoToken", userinfoToken).apply()

    companion object {
        private const val TOKENS_SUFFIX = "tokens"
        private const val FALLBACK_SUFFIX = "fb"
    }

}
