/*
 * A fixed set of feature toggles, each object carrying the remote config key string used to look
 * it up.
 */
package nl.pellatix.edition.repositories

@Deprecated("Use Firebase Remote Config")
sealed class DynamicFeatureToggle(val key: String) {
    object AdvertisingInitOptionShipped :
        DynamicFeatureToggle("advertisingInitOptionShipped")
    object AdvertisingInitOptionClearCache :
        DynamicFeatureToggle("advertisingInitOptionClearCache")
    object UserProfileInitOptionShipped :
        DynamicFeatureToggle("userProfileInitOptionShipped")
    object UserProfileInitOptionClearCache :
        DynamicFeatureToggle("userProfileInitOptionClearCache")

    private companion object
}
