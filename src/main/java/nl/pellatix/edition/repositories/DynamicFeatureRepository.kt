/*
 * Reads a boolean on/off value for a given dynamic feature toggle.
 */
package nl.pellatix.edition.repositories

@Deprecated("Use Firebase Remote Config")
interface DynamicFeatureRepository {
    fun getBoolean(feature: DynamicFeatureToggle): Boolean
}
