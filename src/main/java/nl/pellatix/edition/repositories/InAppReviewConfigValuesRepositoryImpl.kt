/*
 * Reads each in-app review setting from remote config under a fixed key on every property access,
 * with no caching, so newly activated values apply from the next read.
 */
package nl.pellatix.edition.repositories

class InAppReviewConfigValuesRepositoryImpl(
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) : InAppReviewConfigValuesRepository {
    override val enabledForThisUser: Boolean get() =
        firebaseRemoteConfigRepository.getBoolean(
            "reviewEnabledForThisUser"
        )
    override val onlyShowToLoggedInUsers: Boolean get() =
        firebaseRemoteConfigRepository.getBoolean(
            "reviewEnableOnlyForLoggedInUsers"
        )
    override val initialShowDelayDays: Long get() =
        firebaseRemoteConfigRepository.getLong(
            "reviewInitialShowDelay"
        )
    override val repeatShowDelayDays: Long get() =
        firebaseRemoteConfigRepository.getLong(
            "reviewRepeatShowDelay"
        )
    /**
     * Kept as Long here; InAppReviewConfigRepositoryImpl converts it to Int.
     */
    override val showAfterSectionScrolledAmountInEom: Long get() =
        firebaseRemoteConfigRepository.getLong(
            "reviewShowAfterScrolledSectionsEom"
        )
}
