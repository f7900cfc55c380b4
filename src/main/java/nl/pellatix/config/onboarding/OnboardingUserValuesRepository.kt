package nl.pellatix.config.onboarding

import com.michaelflisar.materialpreferences.core.interfaces.StorageSetting
import javax.inject.Inject

/**
 * Exposes the onboarding settings and wraps the writes the onboarding flow needs.
 */
class OnboardingUserValuesRepository @Inject constructor(
    private val onboardingUserValuesDataSource: OnboardingUserValuesDataSource
) {
    /**
     * True if we have shown the bookmark toggle coach mark and it was handled: dismissed by user or tapped.
     * False if not yet touched.
     */
    val bookmarkOnboardingWasHandled: StorageSetting<Boolean> = onboardingUserValuesDataSource.bookmarkOnboardingWasHandled

    /**
     * Number of times we have visited an article page.
     */
    val articlePageVisitCounter: StorageSetting<Int> = onboardingUserValuesDataSource.articlePageVisitCounter

    /**
     * Synchronous read of the current stored count, starting at 0 when never written.
     */
    val articlePageVisitCounterValue: Int
        get() = onboardingUserValuesDataSource.articlePageVisitCounter.value

    suspend fun setBookmarkOnboardingWasHandled() {
        bookmarkOnboardingWasHandled.update(true)
    }

    /**
     * Read then write is not atomic, so concurrent increments can lose a count.
     */
    suspend fun incrementArticleVisitCounter() {
        articlePageVisitCounter.update(articlePageVisitCounterValue + 1)
    }

    val bookmarkOnboardingWasHandledValue: Boolean
        get() = onboardingUserValuesDataSource.bookmarkOnboardingWasHandled.value
}
