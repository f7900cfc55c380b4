package nl.pellatix.edition.featuretoggle

import android.content.Context
import android.content.SharedPreferences

/**
 * Toggle features or configurations.
 */
@Deprecated("")
interface FeatureToggle {
    /**
     * Maps each feature name to a bool resource id that holds the feature's default value.
     */
    val toggleList: Map<String, Int>

    /**
     * Use to mark alternative paths in code (omittable parameter use [featureToggle] to be able to get the value of the returned value.
     * @param featureName The feature to check
     */
    fun <R> featureToggle(featureName: String, disabled: () -> R, enabled: () -> R): R

    /**
     * Sets the value of a feature toggle
     */
    fun setFeatureEnabled(featureName: String, value: Boolean)

    /**
     * Removes the specific feature toggle value, falling back to its default value
     */
    fun clearFeatureToggle(featureName: String)

    companion object {

        private var instance: FeatureToggle? = null

        // Calling init again replaces the instance, and with it the toggle list. Values already
        // stored in "FeatureSharedPrefs" are kept, because the preferences file is shared by name.
        fun init(context: Context, toggleList: Map<String, Int> = featureToggleList) {
            synchronized(FeatureToggle::class) {
                val sharedPref: SharedPreferences = context.getSharedPreferences(
                        "FeatureSharedPrefs", Context.MODE_PRIVATE
                )

                instance = FeatureToggleRepoSharedPrefs(
                        sharedPref, context.applicationContext, toggleList
                )
            }
        }

        // Throws until init has run. The lock means a caller sees either null or the full
        // instance, never a partly built one.
        fun getInstance(): FeatureToggle {
            synchronized(FeatureToggle::class) {
                return instance ?: throw FeatureToggleSystemNotInitializedException()
            }
        }
    }
}
