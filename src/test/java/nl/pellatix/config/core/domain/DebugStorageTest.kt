/*
 * Tests the onboarding values as the debug screens' storage interactor reads and writes them, over
 * the settings library's store and the user preferences data store. Each test initialises the
 * settings library with its context, writes through one interactor or repository, then builds a
 * new one to show the values were stored and not only held in memory.
 */
package nl.pellatix.config.core.domain

import android.app.Application
import android.content.Context
import com.michaelflisar.materialpreferences.core.initialisation.SettingSetup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.pellatix.config.di.ConfigModule
import nl.pellatix.config.onboarding.OnboardingUserValuesRepository
import nl.pellatix.local.PreferencesDataStore
import nl.pellatix.local.preferences.datasource.UserPreferencesDataSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The stored onboarding values that the debug screens' local storage page shows and changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugStorageTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * SettingSetup.init must run before the onboarding data source is made; repeating it here
     * means every interactor this returns is built over the current test's context.
     */
    private fun debugStorage(): DebugStorageInteractor {
        SettingSetup.init(context)
        return DebugStorageInteractor(
            OnboardingUserValuesRepository(ConfigModule.provideOnboardingUserValuesDataSource()),
            UserPreferencesDataSourceImpl(PreferencesDataStore(context)),
        )
    }

    @Test
    fun theLocalStoragePageChangesTheStoredOnboardingValues() = runBlocking {
        val storage = debugStorage()
        // A fresh install starts at zero visits and with both onboarding flags unset.
        assertEquals(0, storage.articlePageVisitCounter.flow.first())
        assertFalse(storage.bookmarkOnboardingWasHandled.flow.first())
        assertFalse(storage.editionToggleCoachMarkHidden.first())

        storage.articlePageVisitCounter.update(7)
        storage.bookmarkOnboardingWasHandled.update(true)
        // The coach-mark flag is written through the interactor's setter and read back as a flow
        // from the user preferences store, unlike the other two, which are settings with an update
        // method.
        storage.setCoachMarkHandledState(true)

        // A second interactor over the same stores stands for reopening the page.
        val reopened = debugStorage()
        assertEquals(7, reopened.articlePageVisitCounter.value)
        assertTrue(reopened.bookmarkOnboardingWasHandled.value)
        assertTrue(reopened.editionToggleCoachMarkHidden.first())
    }

    @Test
    fun articleVisitsCountUpFromTheStoredValue() = runBlocking {
        SettingSetup.init(context)
        val onboarding = OnboardingUserValuesRepository(ConfigModule.provideOnboardingUserValuesDataSource())
        onboarding.incrementArticleVisitCounter()
        onboarding.incrementArticleVisitCounter()
        onboarding.setBookmarkOnboardingWasHandled()

        // Two increments from the stored start of zero give 2 on a newly built repository.
        assertEquals(2, OnboardingUserValuesRepository(ConfigModule.provideOnboardingUserValuesDataSource()).articlePageVisitCounterValue)
        // The flag set through the repository is seen through the interactor too, so both read one
        // stored setting.
        assertTrue(debugStorage().bookmarkOnboardingWasHandled.value)
    }
}
