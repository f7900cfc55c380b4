/*
 * Tests session checks and single sign-on against LoginServer. checkSession only reads stored
 * tokens, while checkSso looks at SSO sessions saved on the device: with exactly one it logs in
 * silently through /authorize with prompt=none before any dialog, and with several it waits until
 * the user picks one in the dialog. showDialog hosts the dialog activity by replaying the intent
 * the SDK started and returns the latest AlertDialog so tests can click it. The last test walks
 * through the reasons SSO is not tried.
 */
package net.pellatix.pipoidcsdk

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import net.pellatix.pipoidcsdk.client.NoSessionReason
import net.pellatix.pipoidcsdk.client.NoSessionsDetected
import net.pellatix.pipoidcsdk.client.SessionsDetected
import net.pellatix.pipoidcsdk.model.CheckSessionResult
import net.pellatix.pipoidcsdk.model.PipSession
import net.pellatix.pipoidcsdk.model.SsoSession
import net.pellatix.pipoidcsdk.service.oidc.SsoLoginResult
import net.pellatix.pipoidcsdk.ui.Appearance
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the dialog callback and polled with a timeout, because a pick sets off network
     * work first.
     */
    private val results = LinkedBlockingQueue<SsoLoginResult>()

    @Before
    fun setUp() = LoginServer.initPipOidc(app)

    /**
     * Saves a device SSO session under the given id and email, listing the other apps that share
     * it.
     */
    private fun storeSession(sessionId: String, email: String, vararg apps: String) =
        PipOidc.ssoSessionRepository.save(SsoSession(PipSession(sessionId, email), apps.toList()))

    /** The server logs the shared session in without asking: a redirect to the callback with a code. */
    private fun answerSilentLogin(code: String = "sso-code") {
        // A 302 whose Location is the callback URI; the custom scheme cannot be fetched, so the
        // SDK has to take the code from this redirect.
        LoginServer.answer(
            "GET /authorize",
            MockResponse().setResponseCode(302)
                .setHeader("Location", "pipoidc://callback/${LoginServer.CLIENT_ID}?code=$code")
        )
        LoginServer.answer("POST /token", LoginServer.tokens())
    }

    private fun showDialog(detected: SessionsDetected): AlertDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PipOidc.showSsoSessionDialog(host, Appearance.LIGHT, detected) { results.put(it) }
        // The class to build is read from the started intent itself and built with that same
        // intent, so the test works with whichever dialog activity the SDK starts.
        Robolectric.buildActivity(Class.forName(shadowOf(host).peekNextStartedActivity().component!!.className)
            .asSubclass(android.app.Activity::class.java), shadowOf(host).nextStartedActivity).setup()
        // The hosted activity shows an AlertDialog during setup, making it the most recent dialog
        // Robolectric recorded.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun initRejectsAMissingClientIdOrAnUnknownCountry() {
        // A lowercase country code is rejected just as a missing client id is.
        assertThrows(IllegalArgumentException::class.java) {
            PipOidc.init({ baseUrl = "http://localhost/"; clientId = "c"; countryCode = "nl" }, app)
        }
        assertThrows(IllegalArgumentException::class.java) {
            PipOidc.init({ baseUrl = "http://localhost/"; countryCode = "NL" }, app)
        }
    }

    @Test
    fun checkSessionReadsTheStoredTokensWithoutTheNetwork() {
        // Four stored states in turn: none, valid, expired and unparseable; an unparseable access
        // token counts as logged out, not as expired.
        assertEquals(CheckSessionResult.LoggedOut, PipOidc.checkSession())

        PipOidc.pipOidcTokensStorageRepository.persist(LoginServer.accessToken(), "r", LoginServer.userinfoToken())
        val loggedIn = PipOidc.checkSession() as CheckSessionResult.LoggedIn
        assertEquals("reader@example.org", loggedIn.lastKnowUserinfo!!.email)

        PipOidc.pipOidcTokensStorageRepository.persist(LoginServer.accessToken(expiresInSeconds = -60), "r", LoginServer.userinfoToken())
        assertTrue(PipOidc.checkSession() is CheckSessionResult.Expired)

        PipOidc.pipOidcTokensStorageRepository.persist("not-a-jwt", "r", "u")
        assertEquals(CheckSessionResult.LoggedOut, PipOidc.checkSession())
        // None of these checks sent a request to the server.
        assertTrue(LoginServer.requests.isEmpty())
    }

    @Test
    fun oneSessionOnTheDeviceIsLoggedInSilentlyAndConfirmedInTheDialog() {
        storeSession("pip-1", "shared@example.org", "other.app")
        answerSilentLogin()

        // The single session is logged in before checkSso returns, so the tokens are stored before
        // the dialog is even shown.
        val detected = runBlocking { PipOidc.checkSso() } as SessionsDetected.OneSessionDetected

        assertEquals("shared@example.org", detected.session.email)
        val authorize = LoginServer.request("GET /authorize").requestUrl!!
        assertEquals("none", authorize.queryParameter("prompt"))
        assertEquals("pip-1", authorize.queryParameter("app-to-app-sessionid"))
        assertEquals("APP_TO_APP", authorize.queryParameter("sdkLoginType"))
        assertTrue(PipOidc.checkSession() is CheckSessionResult.LoggedIn)

        // Confirming only hands back the login result checkSso already produced.
        showDialog(detected).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(detected.loginResult, results.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun theSessionPickedFromSeveralIsLoggedIn() {
        storeSession("pip-1", "first@example.org", "a")
        storeSession("pip-2", "second@example.org", "b")

        val detected = runBlocking { PipOidc.checkSso() } as SessionsDetected.MultipleSessionsDetected
        assertEquals(2, detected.detectedSessions.size)
        // With several sessions no silent login is tried until the user chooses.
        assertTrue(LoginServer.requests.isEmpty())

        // The answers are queued only now, since no request is expected before the pick.
        answerSilentLogin()
        val dialog = showDialog(detected)
        val picked = dialog.listView.adapter.getItem(1) as String
        // Clicks the second entry; the list items are the sessions' emails, which is how the
        // chosen session is matched back below.
        dialog.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(results.poll(10, TimeUnit.SECONDS) is SsoLoginResult.Success)
        val sessionId = LoginServer.request("GET /authorize").requestUrl!!.queryParameter("app-to-app-sessionid")
        // The session id sent to /authorize must be the one stored under the picked email.
        assertEquals(picked, PipOidc.ssoSessionRepository.getBySessionId(sessionId!!)!!.pipSession.email)
    }

    @Test
    fun ssoIsNotTriedWhenLoggedInDuringBackoffOrWhenTheSilentLoginIsRefused() {
        storeSession("pip-1", "shared@example.org", "other.app")
        LoginServer.answer(
            "GET /authorize",
            MockResponse().setResponseCode(302).setHeader(
                "Location", "pipoidc://callback/${LoginServer.CLIENT_ID}?error=login_required&error_description=gone"
            )
        )
        // A login_required redirect from the silent login gives AUTOMATIC_LOGIN_FAILED.
        assertEquals(NoSessionsDetected(NoSessionReason.AUTOMATIC_LOGIN_FAILED), runBlocking { PipOidc.checkSso() })
        // The refused session is no longer offered.
        assertEquals(NoSessionsDetected(NoSessionReason.NO_SESSION_FOUND), runBlocking { PipOidc.checkSso() })

        // No sessions remain, yet the reason is SSO_BACKOFF_ACTIVE, so an active backoff is
        // reported ahead of an empty session list.
        PipOidc.ssoBackoffManager.setSsoBackoff()
        assertEquals(NoSessionsDetected(NoSessionReason.SSO_BACKOFF_ACTIVE), runBlocking { PipOidc.checkSso() })

        // Stored tokens are reported ahead of the backoff that is still active: the reason becomes
        // ALREADY_LOGGED_IN.
        PipOidc.pipOidcTokensStorageRepository.persist(LoginServer.accessToken(), "r", LoginServer.userinfoToken())
        assertEquals(NoSessionsDetected(NoSessionReason.ALREADY_LOGGED_IN), runBlocking { PipOidc.checkSso() })
    }
}
