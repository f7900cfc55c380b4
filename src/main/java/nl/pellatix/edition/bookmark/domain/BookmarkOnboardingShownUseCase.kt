package nl.pellatix.edition.bookmark.domain

import javax.inject.Inject

import nl.pellatix.config.onboarding.OnboardingUserValuesRepository

/**
 * Simple use case for marking the bookmark onboarding as handled in [OnboardingUserValuesRepository]
 */
class BookmarkOnboardingShownUseCase @Inject constructor(
    private val onboardingUserValuesRepository: OnboardingUserValuesRepository,
) {
    /**
     * Once this has run, both onBookmarkClick and onArticlePageVisit in
     * ShowBookmarkOnboardingUseCase return false.
     */
    suspend operator fun invoke() {
        onboardingUserValuesRepository.setBookmarkOnboardingWasHandled()
    }
}
