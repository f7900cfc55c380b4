/*
 * Builds the dark-mode settings view model over a shared-preferences repository, saves a mode, and
 * checks three things: the mode is applied to AppCompatDelegate's process-wide default, it is kept
 * in preferences, and it is tracked. Each call to viewModel() makes a fresh instance over the same
 * "default" preferences file, so a value seen by a later instance can only have come from storage.
 * tearDown resets the global night mode because that setting outlives the test.
 */
package nl.pellatix.edition.viewmodel.darkmodesettings

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.CnvTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.EditionTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PdfTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PushTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.ArticleTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker
import nl.pellatix.edition.domain.darkmodesettings.GetDarkModePreferenceUseCase
import nl.pellatix.edition.domain.darkmodesettings.SaveDarkModePreferenceUseCase
import nl.pellatix.edition.injection.RepositoryModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The dark-mode preference screen applies the chosen mode and keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DarkModeSettingsTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * One recorder is shared by every view model the test builds, so events from all of them land
     * in one list.
     */
    private val analytics = RecordingAnalytics(context)

    /** A new view model over the same preferences, as when the screen is opened again. */
    private fun viewModel(): DarkModeSettingsViewModel {
        // Every instance reads the same preferences file, which is what lets a later view model
        // see an earlier save.
        val repository = RepositoryModule.provideDarkmodePreferenceRepository(
            context.getSharedPreferences("default", Context.MODE_PRIVATE),
        )
        return DarkModeSettingsViewModel(
            SaveDarkModePreferenceUseCase(repository, analytics),
            GetDarkModePreferenceUseCase(repository),
            TrackingManager(
                PushTracker(analytics), CnvTracker(analytics), UsabillaTracker(context), ScreenViewTracker(analytics),
                PdfTracker(analytics), ArticleTracker(analytics), FeedTracker(analytics), EditionTracker(analytics),
            ),
        )
    }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun `a chosen mode is applied at once, tracked, and shown when the screen opens again`() {
        // With nothing saved yet the preference reads -1, the value AppCompatDelegate uses for
        // MODE_NIGHT_FOLLOW_SYSTEM.
        assertEquals(-1, viewModel().darkModePreference.value)

        // The save goes through a different instance from the one that read the initial value.
        viewModel().savePreference(AppCompatDelegate.MODE_NIGHT_YES)

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, viewModel().darkModePreference.value)
        // Exactly one event is recorded for the save, and choosing MODE_NIGHT_YES puts "on" among
        // its values.
        assertTrue(analytics.events.single().containsValue("on"))
    }
}
