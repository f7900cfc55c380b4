package nl.pellatix.edition.repositories

/**
 * This interface abstracts the values we get from remote configs
 */
interface InAppReviewConfigValuesRepository {
    /**
     * Each value may be re-read on every access, so it can change between calls after config
     * activates.
     */
    val enabledForThisUser: Boolean
    val onlyShowToLoggedInUsers: Boolean
    val initialShowDelayDays: Long
    val repeatShowDelayDays: Long
    val showAfterSectionScrolledAmountInEom: Long
}
