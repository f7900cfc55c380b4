/*
 * Answers each toggle by looking up its key as a boolean in FirebaseRemoteConfigRepository.
 */
package nl.pellatix.edition.repositories

@Deprecated("Use Firebase Remote Config")
class DynamicFeatureRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfigRepository,
) : DynamicFeatureRepository {
    override fun getBoolean(feature: DynamicFeatureToggle): Boolean {
        return remoteConfig.getBoolean(feature.key)
    }
}
