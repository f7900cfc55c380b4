package nl.pellatix.edition.bookmark.domain

import javax.inject.Inject

import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.config.onboarding.OnboardingUserValuesRepository
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper

class ShowBookmarkOnboardingUseCase @Inject constructor(
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val configProvider: ConfigProvider,
    private val onboardingUserValuesRepository: OnboardingUserValuesRepository,
) {

    /**
     * Returns true if bookmarking is enabled and the user has not already handled the onboarding
     */
    fun onBookmarkClick() =
        isBookmarkingEnabled() &&
                !onboardingUserValuesRepository.bookmarkOnboardingWasHandledValue

    /**
     * Returns true if the user is logged in and opens the 10th or later article without having
     * handled the bookmark onboarding earlier.
     *
     * This method should only be called when an article is actually being shown.
     */
    suspend fun onArticlePageVisit(): Boolean {
        // The counter only grows while bookmarking is enabled, so visits made with it switched off
        // never count toward the threshold.
        if (isBookmarkingEnabled()) {
            onboardingUserValuesRepository.incrementArticleVisitCounter()
        }
        // Runs after the increment, so the visit that brings the counter to 10 already returns
        // true.
        return shouldShowOnboardingOnPageVisit()
    }

    /**
     * Cheap config and stored-value checks come first; the login check only runs once the other
     * three have passed.
     */
    private fun shouldShowOnboardingOnPageVisit() =
        isBookmarkingEnabled() &&
                !onboardingUserValuesRepository.bookmarkOnboardingWasHandledValue &&
                onboardingUserValuesRepository.articlePageVisitCounterValue >= 10 &&
                authenticationFlowHelper.isLoggedIn()

    /**
     * Checks the config flag alone and ignores AppFeature, unlike the top-level
     * isBookmarkingEnabled.
     */
    private fun isBookmarkingEnabled() = configProvider.bookmarking.enabled

    companion object
}
