/*
 * Combines remote config values and stored day counts, both delegated into this class, with the
 * login state to decide whether the review dialog is due.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper

class InAppReviewConfigRepositoryImpl(
    private val inAppReviewJulianDaysDataSource: InAppReviewJulianDaysDataSource,
    inAppReviewConfigValuesRepository: InAppReviewConfigValuesRepository,
    private val authenticationFlowHelper: AuthenticationFlowHelper
) :
    InAppReviewConfigRepository,
    InAppReviewConfigValuesRepository by inAppReviewConfigValuesRepository,
    InAppReviewJulianDaysDataSource by inAppReviewJulianDaysDataSource {
    override fun shouldTriggerInAppReviewDialog(): Boolean {
        // Since && binds tighter than ||, each branch pairs a shownBefore check with its own
        // delay: if shown before, it is due once daysSinceLastShown reaches repeatShowDelayDays
        // (30 >= 30 is true); otherwise once daysSinceFirstUsage reaches initialShowDelayDays.
        return enabledForThisUser &&
            (
                !onlyShowToLoggedInUsers ||
                    authenticationFlowHelper.isLoggedIn()
                ) &&
            (
                shownBefore &&
                    daysSinceLastShown >= repeatShowDelayDays ||
                    !shownBefore &&
                    daysSinceFirstUsage >= initialShowDelayDays
                )
    }

    /**
     * Narrows the Long remote value to Int with toInt.
     */
    override fun requiredSectionsToScroll() = showAfterSectionScrolledAmountInEom.toInt()

    override fun markShown() {
        inAppReviewJulianDaysDataSource.markShownToday()
    }
}
