package nl.pellatix.edition.featuretoggle

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * A implementation of the FeatureToggle interface using SharedPreferences
 */
class FeatureToggleRepoSharedPrefs(
        private val sharedPreferences: SharedPreferences,
        private val applicationContext: Context,
        override val toggleList: Map<String, Int>
) : FeatureToggle {


    /**
     * Runs the enabled and disabled lambda based on the feature being enabled
     *
     * @param featureName The name of the feature (a key of featureToggleList)
     * @param disabled A lambda which will be run if the feature is disabled
     * @param enabled A lambda which will be run if the feature is enabled
     */
    override fun <R> featureToggle(featureName: String, disabled: () -> R, enabled: () -> R): R {
        // Only the chosen lambda runs. An unknown feature name throws before either lambda is
        // invoked.
        return if (getFeatureEnabled(featureName)) enabled.invoke() else disabled.invoke()
    }


    /**
     * Enable or disable a feature by overriding it's default status
     * @param featureName The name of the feature (a key of featureToggleList)
     * @param value Whether the feature is enabled or not
     */
    @SuppressLint("ApplySharedPref")
    override fun setFeatureEnabled(featureName: String, value: Boolean) {
        // commit() writes synchronously, so a read straight after this call sees the new value.
        // That is why the apply() lint warning is suppressed.
        sharedPreferences.edit().putBoolean(featureName, value).commit()
    }


    /**
     * Returns the overridden status of a feature if any, and otherwise returns the default
     * status from the bool resources file.
     * @param featureName The name of the feature (a key of featureToggleList)
     */
    private fun getFeatureEnabled(featureName: String): Boolean {
        // An override is only looked up for names in toggleList. Stored values under unlisted
        // names are never read.
        val toggle : Int? = toggleList[featureName]

        if (toggle == null) {
            error("The feature $featureName doesn't exist. Add it to ${::featureToggleList} in ToggleConfig.kt")
        } else {
            // A stored override wins. If none exists, the default comes from the bool resource,
            // which can vary by build variant or resource qualifier.
            return sharedPreferences.getBoolean(featureName, applicationContext.resources.getBoolean(toggle))
        }
    }

    /**
     * Removes the specific feature toggle value, falling back to its default value
     * @param featureName The name of the feature (a key of featureToggleList)
     */
    @SuppressLint("ApplySharedPref")
    override fun clearFeatureToggle(featureName: String) {
        // Removing the key makes the next read fall back to the resource default.
        sharedPreferences.edit().remove(featureName).commit()
    }

}
