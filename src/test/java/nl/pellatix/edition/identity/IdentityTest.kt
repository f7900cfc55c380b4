/*
 * Checks two paths of the login feature inside the app process. First, the authentication helper,
 * built the way the DI module builds it, starts the login SDK's activity when asked to log in.
 * Second, the analytics delegate forwards to the recorded analytics only identity events that have
 * content.
 */
package nl.pellatix.edition.identity

import nl.pellatix.edition.AppTestRunner
import android.app.Activity
import android.app.Application

import dagger.Lazy

import net.pellatix.pipoidcsdk.chrometabs.PipLoginActivity

import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.identity.di.IdentityFeatureModule
import nl.pellatix.edition.identity.utils.AuthAnalyticsDelegate

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs in the app itself (MainApplication from the manifest): the login module resolves the app feature through its Hilt entry point. */
@RunWith(AppTestRunner::class)
class IdentityTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val analytics = RecordingAnalytics(context)
    /**
     * The dispatcher handed in through dagger.Lazy is the same recorder the assertions read.
     */
    private val authAnalytics = AuthAnalyticsDelegate(Lazy<AnalyticsDispatcher> { analytics })

    @Test
    fun loggingInOpensTheLoginSdksScreen() {
        // Set up as the app's module does it: the login SDK is initialised with the app's client.
        val login = IdentityFeatureModule.provideAuthenticationFlowHelper(context, DpgBrand.Libelle, authAnalytics)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A freshly built helper reports logged out, so login has to open the SDK screen.
        assertFalse(login.isLoggedIn())

        login.login(activity)

        // Only the started component's class name is compared; the intent's extras are not
        // checked.
        assertEquals(PipLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun onlyTheLoginSdksIdentityEventsReachAnalytics() {
        // Three maps: a full identity event, an identity key holding an empty map, and an
        // unrelated key. Only the first is expected to come through.
        authAnalytics.onAnalyticsEvent(
            listOf(
                mapOf("identity" to mapOf("event" to "login_start", "method" to "sso")),
                mapOf("identity" to emptyMap()),
                mapOf("other" to mapOf("event" to "ignored")),
            )
        )

        // The recorded event name is "identity", not the inner "login_start", while the inner
        // method value is carried over as a field.
        assertEquals(listOf("identity"), analytics.events.map { it["event"] })
        assertEquals("sso", analytics.events.single()["method"])
    }
}
