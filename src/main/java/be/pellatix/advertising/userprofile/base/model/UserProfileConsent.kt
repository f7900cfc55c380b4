/*
 * Derives three permission flags from three consent booleans once, at construction; the inputs are
 * private, so callers read only the derived flags.
 */
package be.pellatix.advertising.userprofile.base.model

data class UserProfileConsent(
    private val storeAndOrAccessInfoAllowed: Boolean,
    private val createPersonalizedAdsProfileAllowed: Boolean,
    private val selectPersonalisedAdsAllowed: Boolean
) {
    val isCxenseAllowed: Boolean =
        storeAndOrAccessInfoAllowed && createPersonalizedAdsProfileAllowed && selectPersonalisedAdsAllowed

    val isDmoiAllowed: Boolean =
        storeAndOrAccessInfoAllowed && createPersonalizedAdsProfileAllowed && selectPersonalisedAdsAllowed

    /**
     * Unlike the other two flags, this one ignores storeAndOrAccessInfoAllowed: for example,
     * (false, true, true) gives true here but false for both flags above.
     */
    val isDeviceClassAllowed: Boolean =
        createPersonalizedAdsProfileAllowed && selectPersonalisedAdsAllowed
}
