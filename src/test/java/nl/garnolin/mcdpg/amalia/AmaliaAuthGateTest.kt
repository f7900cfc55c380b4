/*
 * Drives the auth gate activity under Robolectric, using the shared test SDK's auth provider. Each
 * test opens a gate whose intent carries game content and a one-action queue that starts an
 * OPEN_PLAYER activity. It then answers the provider by hand and checks which activity the gate
 * starts and whether it finishes. The provider is shared by the whole JVM, so the @Before hook
 * makes it hold its answer and the @After hook puts back the immediate Allowed answer that other
 * test classes expect.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import android.content.Intent
import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGGameAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The auth gate asks the app's provider and, once the content is allowed, the launch activity runs
 * the queued actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmaliaAuthGateTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Reading the shared provider also installs the SDK for this test's application, so bind
     * routes and the dispatcher are ready before any gate is built.
     */
    private val authProvider = AmaliaTestSdk.authProvider.also { AmaliaTestSdk.install(context) }
    private val content = MCDPGGameAuthContent("game-1")
    private val openPlayer = Intent("nl.garnolin.test.OPEN_PLAYER")
    private val actionQueue = AmaliaAuthActionQueue(
        listOf(AmaliaAuthAction.StartIntent(AmaliaAuthAction.StartIntent.Type.Activity, openPlayer)),
    )

    @Before
    fun holdAnswers() {
        // With no response set, the provider keeps the callback instead of answering, so each test
        // sees the gate waiting and decides when it is answered.
        authProvider.nextResponse = null
    }

    @After
    fun answerAtOnce() {
        // Puts back the default, so gates opened by later test classes are allowed at once.
        authProvider.nextResponse = MCDPGAuthProviderResponse.Success.Allowed
    }

    /**
     * Only create() runs, so everything asserted happens while the activity is being created or
     * when the held callback fires.
     */
    private fun openGate() = Robolectric
        .buildActivity(AmaliaAuthGateActivity::class.java, AmaliaAuthGateActivity.newIntent(context, content, actionQueue))
        .create()
        .get()

    @Test
    fun `the queued action runs once the provider allows the content after login`() {
        val gate = openGate()

        // The provider has not answered yet, as while the reader logs in.
        assertEquals(content, authProvider.requested.last())
        // Nothing is started before the answer, so the queue waits on the provider.
        assertNull(shadowOf(gate).nextStartedActivity)
        assertFalse(gate.isFinishing)

        // Invokes the held callback on this thread, so its effects can be asserted right after.
        authProvider.answer(MCDPGAuthProviderResponse.Success.Allowed)

        val launchIntents = shadowOf(gate).nextStartedActivity
        // The gate does not start the queued intent itself; it hands off to the launch-intents
        // activity and finishes.
        assertEquals(AmaliaLaunchIntentsActivity::class.java.name, launchIntents.component!!.className)
        assertTrue(gate.isFinishing)

        // The launcher is built from exactly the intent the gate started, so it runs what the gate
        // passed along in that intent.
        val launcher = Robolectric.buildActivity(AmaliaLaunchIntentsActivity::class.java, launchIntents).create().get()
        assertEquals(openPlayer.action, shadowOf(launcher).nextStartedActivity.action)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun `content that is not allowed, or a failed check, closes the gate without running the queue`() {
        // Each response gets a fresh gate; answer() clears the held callback, so a loop pass never
        // reuses the previous gate's callback.
        for (response in listOf(
            MCDPGAuthProviderResponse.Success.NotAllowed,
            MCDPGAuthProviderResponse.Failure(AmaliaIllegalStateException("no paywall")),
        )) {
            val gate = openGate()
            authProvider.answer(response)
    
            // Neither the launcher nor the queued intent is started for a refusal or a failure.
            assertNull(shadowOf(gate).nextStartedActivity)
            assertTrue(gate.isFinishing)
        }
    }
}
