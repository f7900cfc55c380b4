/*
 * Implements the local user-info clear by deleting one key from the default SharedPreferences that
 * Hilt injects.
 */
package nl.pellatix.edition.identity.data.datasource.local.impl

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import nl.pellatix.common.storage.SharedPreferencesModule.DefaultSharedPreferences
import nl.pellatix.edition.identity.data.datasource.local.LocalUserInfoDataSource

@Deprecated("After migrating fully to PipOidc we don't persist the user info anymore.")
internal class LocalUserInfoDataSourceImpl @Inject constructor(
    @DefaultSharedPreferences
    private val sharedPreferences: SharedPreferences,
) : LocalUserInfoDataSource {

    override fun clear() {
        // The androidx edit extension applies the change asynchronously by default, and removing a
        // key that is absent leaves the preferences unchanged.
        sharedPreferences.edit { remove(SHARED_PREF_KEY_TRACKING_USER_ID) }
    }

    companion object {
        /**
         * This is the only entry that this class removes.
         */
        private const val SHARED_PREF_KEY_TRACKING_USER_ID = "tracking_user_id"
    }
}
