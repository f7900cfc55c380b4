/*
 * Keeps the dark mode setting as a single integer in the given shared preferences under a fixed
 * key.
 */
package nl.pellatix.edition.repositories.darkmodesettings

import android.content.SharedPreferences

internal class DarkmodePreferenceRepositoryImpl(
	private val defaultSharedPreferences: SharedPreferences,
) : DarkmodePreferenceRepository {

	override fun savePreference(newPreference: Int) {
		defaultSharedPreferences
			.edit()
			.also {
				it.putInt(PREF_KEY, newPreference)
			}
			.apply()
	}

	override fun getPreference(): Int {
		// Returns -1 when no value has been saved yet.
		return defaultSharedPreferences.getInt(PREF_KEY, -1)
	}

	private companion object {
		const val PREF_KEY = "darkmode_preferences_key"
	}
}
