/*
 * Checks that feature toggles answer their shipped resource defaults, that a stored override
 * outlives a fresh init, that clearing it restores the default, and that an unknown toggle name
 * throws.
 */
package nl.pellatix.edition.featuretoggle

import android.app.Application
import android.content.Context

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureToggleTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * init runs before every test, so the singleton reads this context before getInstance is first
     * called.
     */
    @Before
    fun startApp() = FeatureToggle.init(context)

    @Test
    fun togglesAnswerTheShippedDefaultsUntilOverriddenAndAgainOnceCleared() {
        // res/values/bools.xml ships in-app messaging off and dark mode allowed.
        assertFalse(isFeatureToggled("enable_iam_messaging"))
        assertTrue(isFeatureToggled("allow-dark-mode"))

        FeatureToggle.getInstance().setFeatureEnabled("enable_iam_messaging", true)
        assertTrue(isFeatureToggled("enable_iam_messaging"))
        // The override is stored, so a restarted app reads it too.
        FeatureToggle.init(context)
        // featureToggle picks the second lambda only when the toggle is on, so "on" proves the
        // override was read back after init ran again.
        assertEquals("on", featureToggle("enable_iam_messaging", FeatureToggle.getInstance(), { "off" }, { "on" }))

        // Clearing drops the stored override, so the answer falls back to the shipped default of
        // off.
        FeatureToggle.getInstance().clearFeatureToggle("enable_iam_messaging")
        assertFalse(isFeatureToggled("enable_iam_messaging"))
    }

    @Test
    fun aToggleTheAppDoesNotListIsAnError() {
        // Only names the app lists are accepted; any other name throws instead of reading as off.
        assertThrows(IllegalStateException::class.java) { isFeatureToggled("no-such-toggle") }
    }
}
