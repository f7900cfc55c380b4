/*
 * Covers the token lifecycle against LoginServer: starting and polling a device login, refreshing,
 * the refresh and userinfo fetch getValidSession performs when a stored token has expired, and
 * interactive and non-interactive logout. setUp re-initialises PipOidc with an analytics delegate
 * that appends each reported batch to events, so logout reporting can be checked. Each test queues
 * server answers in the order its calls use them, then checks the mapped result, what reached the
 * server and what is left in token storage.
 */
package net.pellatix.pipoidcsdk

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import net.pellatix.pipoidcsdk.dialogs.SsoLogoutWarningDialogActivity
import net.pellatix.pipoidcsdk.model.CheckSessionResult
import net.pellatix.pipoidcsdk.model.PipSession
import net.pellatix.pipoidcsdk.model.PollDeviceLoginResult
import net.pellatix.pipoidcsdk.model.SsoSession
import net.pellatix.pipoidcsdk.model.ValidSessionResult
import net.pellatix.pipoidcsdk.service.AnalyticsDelegate
import net.pellatix.pipoidcsdk.service.oidc.LogoutResult
import net.pellatix.pipoidcsdk.service.oidc.RefreshResult
import net.pellatix.pipoidcsdk.service.oidc.StartDeviceLoginResult
import net.pellatix.pipoidcsdk.ui.Appearance
import nl.pellatix.edition.ui.waitFor
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
class TokensTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each event maps a category to its fields; += adds every map of a batch, so events hold all
     * batches flattened in arrival order.
     */
    private val events = mutableListOf<Map<String, Map<String, String>>>()
    /**
     * A getter, so each use reads the repository PipOidc holds at that moment.
     */
    private val storage get() = PipOidc.pipOidcTokensStorageRepository

    @Before
    fun setUp() = LoginServer.initPipOidc(app, object : AnalyticsDelegate {
        override fun onAnalyticsEvent(analyticsEvent: List<Map<String, Map<String, String>>>) {
            events += analyticsEvent
        }
    })

    @Test
    fun aDeviceLoginIsStartedAndPolledUntilTheUserHasLoggedIn() {
        LoginServer.answer("POST /device/authorize", LoginServer.json(
            """{"verification_uri_complete":"https://login.example/device?code=WXYZ",""" +
                """"verification_uri":"https://login.example/device","user_code":"WXYZ",""" +
                """"device_code":"dev-1","interval":5,"expires_in":600}"""
        ))
        val start = runBlocking { PipOidc.startDeviceLogin() } as StartDeviceLoginResult.Success
        assertEquals("WXYZ", start.userCode)
        // The client id goes in the query string of the device authorize request.
        assertEquals(LoginServer.CLIENT_ID, LoginServer.request("POST /device/authorize").requestUrl!!.queryParameter("client_id"))

        // Two token answers queued in order: the first poll gets authorization_pending, the second
        // the tokens.
        LoginServer.answer("POST /token", LoginServer.json("""{"error":"authorization_pending"}""", 400))
        LoginServer.answer("POST /token", LoginServer.tokens())
        // AuthorizationPending is a single shared instance, which is why assertSame passes.
        assertSame(PollDeviceLoginResult.AuthorizationPending, runBlocking { PipOidc.pollDeviceLogin(start.deviceCode) })
        val done = runBlocking { PipOidc.pollDeviceLogin(start.deviceCode) } as PollDeviceLoginResult.Success

        assertEquals("reader@example.org", done.userinfo.email)
        // request returns the latest POST /token, the successful second poll.
        val form = LoginServer.request("POST /token").body.readUtf8()
        assertTrue(form, form.contains("device_code=dev-1"))
        // The device-code grant type is a URN, URL-encoded in the form.
        assertTrue(form, form.contains("grant_type=urn%3Aietf%3Aparams%3Aoauth%3Agrant-type%3Adevice_code"))
        assertTrue(PipOidc.checkSession() is CheckSessionResult.LoggedIn)
    }

    @Test
    fun devicePollErrorsMapToTheirResults() {
        // Three 400 answers, used up by the three polls below in order; none of them may store
        // tokens.
        LoginServer.answer("POST /token", LoginServer.json("""{"error":"slow_down"}""", 400))
        LoginServer.answer("POST /token", LoginServer.json("""{"error":"access_denied"}""", 400))
        LoginServer.answer("POST /token", LoginServer.json("""{"error":"expired_token"}""", 400))

        assertSame(PollDeviceLoginResult.SlowDown, runBlocking { PipOidc.pollDeviceLogin("d") })
        assertTrue(runBlocking { PipOidc.pollDeviceLogin("d") } is PollDeviceLoginResult.Failure.AccessDenied)
        assertTrue(runBlocking { PipOidc.pollDeviceLogin("d") } is PollDeviceLoginResult.Failure.Expired)
        assertNull(storage.load().accessToken)
    }

    @Test
    fun aRefreshStoresTheRotatedTokensAndRegistersTheAccountFromTheAccountService() {
        val accessToken = LoginServer.accessToken(sessionId = "pip-9")
        // The token answer rotates the refresh token, and its access token carries session id
        // pip-9; GET /account then supplies the email for the SSO session.
        LoginServer.answer("POST /token", LoginServer.tokens(accessToken = accessToken, refreshToken = "refresh-2"))
        LoginServer.answer("GET /account", LoginServer.json("""{"email":"account@example.org"}"""))

        val result = runBlocking { PipOidc.refreshTokens("refresh-1") } as RefreshResult.Success

        assertEquals(accessToken, result.accessToken)
        assertEquals("refresh-2", storage.load().refreshToken)
        val form = LoginServer.request("POST /token").body.readUtf8()
        assertTrue(form, form.contains("grant_type=refresh_token") && form.contains("refresh_token=refresh-1"))
        // The account call is made with the new access token as a bearer token.
        assertEquals("Bearer $accessToken", LoginServer.request("GET /account").getHeader("Authorization"))
        // The refresh registered an SSO session under the access token's sessionId, with the email
        // from the account service rather than from userinfo.
        assertEquals("account@example.org", PipOidc.ssoSessionRepository.getBySessionId("pip-9")!!.pipSession.email)
    }

    @Test
    fun aRefusedRefreshReportsItsOAuthError() {
        // Mapping goes by the OAuth error code: invalid_grant and invalid_client each get their
        // own failure, and a non-JSON 500 page falls back to UnknownException.
        LoginServer.answer("POST /token", LoginServer.json("""{"error":"invalid_grant"}""", 400))
        LoginServer.answer("POST /token", LoginServer.json("""{"error":"invalid_client"}""", 401))
        LoginServer.answer("POST /token", LoginServer.json("""<html>oops</html>""", 500))

        assertTrue(runBlocking { PipOidc.refreshTokens("r") } is RefreshResult.Failure.InvalidGrantException)
        assertTrue(runBlocking { PipOidc.refreshTokens("r") } is RefreshResult.Failure.InvalidClientException)
        assertTrue(runBlocking { PipOidc.refreshTokens("r") } is RefreshResult.Failure.UnknownException)
    }

    @Test
    fun anExpiredSessionIsRefreshedAndARefusedRefreshLogsOut() {
        // An access token that expired a minute ago makes getValidSession refresh with the stored
        // refresh token.
        storage.persist(LoginServer.accessToken(expiresInSeconds = -60), "refresh-1", LoginServer.userinfoToken())
        val fresh = LoginServer.accessToken()
        LoginServer.answer("POST /token", LoginServer.tokens(accessToken = fresh))
        assertEquals(fresh, (runBlocking { PipOidc.getValidSession() } as ValidSessionResult.Success).accessToken)

        storage.persist(LoginServer.accessToken(expiresInSeconds = -60), "refresh-1", LoginServer.userinfoToken())
        LoginServer.answer("POST /token", LoginServer.json("""{"error":"invalid_grant"}""", 400))
        // When that refresh is refused with invalid_grant the session is dropped: the result is
        // NotLoggedIn and the refresh token is cleared from storage.
        assertTrue(runBlocking { PipOidc.getValidSession() } is ValidSessionResult.Failure.NotLoggedIn)
        assertNull(storage.load().refreshToken)
    }

    @Test
    fun anExpiredUserinfoTokenIsFetchedAgainAndAFailedFetchIsReported() {
        val accessToken = LoginServer.accessToken()
        // The access token is valid but the userinfo token has expired, so only the userinfo is
        // fetched again.
        storage.persist(accessToken, "r", LoginServer.jwt(expiresInSeconds = -60))
        // The userinfo endpoint answers with a signed JWT typed application/jwt, not with JSON.
        LoginServer.answer("POST /userinfo", MockResponse().setHeader("Content-Type", "application/jwt")
            .setBody(LoginServer.userinfoToken(email = "fresh@example.org")))

        val session = runBlocking { PipOidc.getValidSession() } as ValidSessionResult.Success

        assertEquals("fresh@example.org", session.userinfo.email)
        assertEquals("Bearer $accessToken", LoginServer.request("POST /userinfo").getHeader("Authorization"))
        // The fetched userinfo token is written back to storage.
        assertEquals(session.userinfoToken, storage.load().userinfoToken)

        storage.persist(accessToken, "r", LoginServer.jwt(expiresInSeconds = -60))
        // A 401 from userinfo makes the session call fail with UnknownException.
        LoginServer.answer("POST /userinfo", LoginServer.json("""{"error":"invalid_token"}""", 401))
        assertTrue(runBlocking { PipOidc.getValidSession() } is ValidSessionResult.Failure.UnknownException)
    }

    @Test
    fun aUserinfoErrorPageIsAnUnknownErrorAndNotANetworkFailure() {
        storage.persist(LoginServer.accessToken(), "r", LoginServer.jwt(expiresInSeconds = -60))
        // A 502 HTML page is still an HTTP answer, so it is reported as UnknownException although
        // the body isn't JSON.
        LoginServer.answer("POST /userinfo", LoginServer.json("""<html>oops</html>""", 502))

        assertTrue(runBlocking { PipOidc.getValidSession() } is ValidSessionResult.Failure.UnknownException)
    }

    @Test
    fun logoutOfASharedSessionAsksFirstAndThenEndsItOnTheServer() {
        val accessToken = LoginServer.accessToken(sessionId = "pip-1")
        storage.persist(accessToken, "r", LoginServer.userinfoToken())
        // The stored SSO session lists two apps and matches the access token's sessionId, and
        // logout is expected to show the warning activity first.
        PipOidc.ssoSessionRepository.save(SsoSession(PipSession("pip-1", "reader@example.org"), listOf("a", "b")))
        LoginServer.answer("DELETE /logout/session", MockResponse().setResponseCode(204))
        val results = LinkedBlockingQueue<LogoutResult>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        PipOidc.logout(host, { results.put(it) }, Appearance.LIGHT)

        val warning = waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(SsoLogoutWarningDialogActivity::class.java.name, warning.component!!.className)
        // The warning activity is built from the recorded intent and its AlertDialog confirmed,
        // which lets the logout go on.
        Robolectric.buildActivity(SsoLogoutWarningDialogActivity::class.java, warning).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A confirmed logout ends the session on the server with the stored bearer token, clears
        // the local tokens and the SSO session, and reports logout_success under identity in the
        // last analytics event.
        assertSame(LogoutResult.Success.Ok, waitFor { results.poll() })
        assertEquals("Bearer $accessToken", LoginServer.request("DELETE /logout/session").getHeader("Authorization"))
        assertNull(storage.load().accessToken)
        assertNull(PipOidc.ssoSessionRepository.getBySessionId("pip-1"))
        assertEquals("true", events.last()["identity"]!!["logout_success"])
    }

    @Test
    fun aNonInteractiveLogoutEndsTheSessionOrKeepsItWhenTheServerFails() {
        // With nothing stored, logout returns NotLoggedIn.
        assertSame(LogoutResult.Success.NotLoggedIn, runBlocking { PipOidc.logoutNonInteractive() })

        storage.persist(LoginServer.accessToken(), "r", LoginServer.userinfoToken())
        LoginServer.answer("DELETE /logout/session", MockResponse().setResponseCode(500))
        // A 500 from the logout endpoint fails the logout and leaves the stored tokens in place.
        assertTrue(runBlocking { PipOidc.logoutNonInteractive() } is LogoutResult.Failure.UnknownException)
        assertTrue(storage.load().accessToken != null)

        // A 200 with an empty JSON body ends the session just as the 204 did above, after which
        // checkSession finds no tokens.
        LoginServer.answer("DELETE /logout/session", LoginServer.json("{}"))
        assertSame(LogoutResult.Success.Ok, runBlocking { PipOidc.logoutNonInteractive() })
        assertEquals(CheckSessionResult.LoggedOut, PipOidc.checkSession())
    }
}
