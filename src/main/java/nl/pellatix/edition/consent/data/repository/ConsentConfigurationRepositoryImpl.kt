/*
 * Keeps a random authId in the default shared preferences. The first read creates a UUID string
 * and stores it, and later reads return the stored value. The getter is synchronized, so
 * concurrent first reads on this instance do not produce two different ids.
 */
package nl.pellatix.edition.consent.data.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import java.util.UUID
import javax.inject.Inject
import nl.pellatix.common.storage.SharedPreferencesModule
import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository

class ConsentConfigurationRepositoryImpl @Inject constructor(
    @SharedPreferencesModule.DefaultSharedPreferences private val prefs: SharedPreferences,
) : ConsentConfigurationRepository {

    @get:Synchronized
    override val authId: String
        get() {
            val authId = prefs.getString(AUTH_ID_KEY, null) ?: generateAndStoreAuthId()
            Tolbaaken.log("getAuthId called", logLevel = TolbaakenLogLevel.Debug)
            return authId
        }

    private fun generateAndStoreAuthId(): String {
        val authId = UUID.randomUUID().toString()
        Tolbaaken.log("Generated a new authId", logLevel = TolbaakenLogLevel.Debug)
        // The edit extension applies by default, so the write finishes in the background while the
        // new id is returned at once.
        prefs.edit {
            putString(AUTH_ID_KEY, authId)
        }
        return authId
    }

    @VisibleForTesting
    companion object {
        private const val AUTH_ID_KEY = "consent-auth-id"
    }
}
