/*
 * Keeps the onboarding flag as a boolean in SharedPreferences and passes changes on to observers.
 * Writes use apply, and the preference listener calls notifyObservers whenever this key changes
 * through these preferences, whether setIsOnboardingShown or another writer made the change.
 */
package nl.pellatix.edition.repositories.push

import android.content.SharedPreferences
import nl.pellatix.common.observer.Observable
import nl.pellatix.common.observer.ObservableBase

class OnboardingRepositoryImpl(
    private val prefs: SharedPreferences,
    private val observable: ObservableBase = ObservableBase(),
) : OnboardingRepository, Observable by observable, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * SharedPreferences holds listeners weakly, so notifications last only while this object stays
     * referenced.
     */
    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun setIsOnboardingShown(shown: Boolean) {
        prefs.edit().putBoolean(PREF_ONBOARDING_SHOWN, shown).apply()
    }

    override fun isOnboardingShown(): Boolean {
        // Returns false until a value has been written.
        return prefs.getBoolean(PREF_ONBOARDING_SHOWN, false)
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // A null key never matches, so no notification follows.
        if (key == PREF_ONBOARDING_SHOWN) {
            observable.notifyObservers()
        }
    }
}

private const val PREF_ONBOARDING_SHOWN = "PREF_ONBOARDING_SHOWN"
