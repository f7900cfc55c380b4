/*
 * Answers each user profile init option by looking up its own DynamicFeatureToggle in
 * DynamicFeatureRepository on every read. This class keeps no cached value.
 */
package nl.pellatix.edition.repositories

internal class UserProfileConfigRepositoryImpl(
    private val dynamicFeatureRepository: DynamicFeatureRepository
) : UserProfileConfigRepository {
    override val userProfileInitOptionClearCache: Boolean
        get() = dynamicFeatureRepository.getBoolean(DynamicFeatureToggle.UserProfileInitOptionClearCache)

    override val userProfileInitOptionShipped: Boolean
        get() = dynamicFeatureRepository.getBoolean(DynamicFeatureToggle.UserProfileInitOptionShipped)
}
