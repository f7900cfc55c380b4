@file:JvmName("FeatureToggleKt")

package nl.pellatix.edition.featuretoggle

/**
 * Use to mark alternative paths in code instead of using if statements.
 * @param featureName The feature to check
 */
fun <R> featureToggle(featureName: String, featureToggle: FeatureToggle, disabled: () -> R, enabled: () -> R): R {
    // Delegates to the given instance rather than the singleton, so tests can pass their own
    // FeatureToggle.
    return featureToggle.featureToggle(featureName, disabled, enabled)
}

/**
 * Use to mark alternative paths in code, using a boolean instead of using if statements.
 * @param featureName The feature to check
 */
fun isFeatureToggled(featureName: String, featureToggle: FeatureToggle = FeatureToggle.getInstance()) : Boolean {
    // The default argument reads the singleton, so this throws
    // FeatureToggleSystemNotInitializedException if init has not run yet.
    return featureToggle(featureName, featureToggle, {false}, {true})
}
