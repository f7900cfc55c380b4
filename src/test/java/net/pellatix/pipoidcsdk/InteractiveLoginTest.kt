/*
 * Drives the interactive login against LoginServer, both through a Custom Tab opened by
 * PipLoginActivity and through the login WebView. setUp re-initialises PipOidc and builds a plain
 * host activity. openLoginActivity installs a fake Custom Tabs browser, starts the login, replays
 * the started intent into a real PipLoginActivity and returns it with the tab intent it launched.
 * Tests then feed redirect intents or callback URLs back in and read the outcome from the results
 * queue. Token requests recorded by the server are checked for the code, the redirect URI and a
 * PKCE verifier that matches the challenge sent to /authorize.
 */
package net.pellatix.pipoidcsdk

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.support.customtabs.ICustomTabsCallback
import android.support.customtabs.ICustomTabsService
import android.util.Base64
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsService
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import net.pellatix.pipoidcsdk.api.RequestInfo
import net.pellatix.pipoidcsdk.chrometabs.PipLoginActivity
import net.pellatix.pipoidcsdk.model.LoginResult
import net.pellatix.pipoidcsdk.model.ValidSessionResult
import net.pellatix.pipoidcsdk.ui.Appearance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractiveLoginTest {

    /**
     * A blocking queue because the login callback can run off the test thread; the timed polls
     * wait for it instead of reading too early.
     */
    private val results = LinkedBlockingQueue<LoginResult>()
    private lateinit var host: Activity

    @Before
    fun setUp() {
        // Clears the tokens, SSO sessions, backoff, queued answers and recorded requests left on
        // the shared server by the previous test.
        LoginServer.initPipOidc(RuntimeEnvironment.getApplication())
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** The tab session's callback, handed over when PipLoginActivity connects to the browser. */
    private var tabCallback: ICustomTabsCallback? = null

    /** A browser that offers Custom Tabs: it accepts the connection and a session, nothing more. */
    private fun installCustomTabsBrowser() {
        // The component only has to be known to the shadow package manager, which is told about it
        // below; no such app is installed.
        val browser = ComponentName("org.example.browser", "org.example.browser.Tabs")
        shadowOf(host.packageManager).apply {
            addActivityIfNotPresent(browser)
            // Registers the component as a handler of http VIEW intents and as a Custom Tabs
            // service, the two things a browser lookup can find.
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
            })
            addServiceIfNotPresent(browser)
            addIntentFilterForService(browser, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        }
        // A minimal service stub: warmup and session creation succeed, every other call refuses or
        // returns nothing.
        val service = object : ICustomTabsService.Stub() {
            override fun warmup(flags: Long) = true
            // Keeps the session callback so a test can later send tab navigation events the way a
            // browser would.
            override fun newSession(callback: ICustomTabsCallback) = true.also { tabCallback = callback }
            override fun newSessionWithExtras(callback: ICustomTabsCallback, extras: Bundle?) = newSession(callback)
            override fun mayLaunchUrl(c: ICustomTabsCallback?, u: Uri?, e: Bundle?, o: List<Bundle>?) = false
            override fun extraCommand(name: String?, args: Bundle?): Bundle? = null
            override fun updateVisuals(c: ICustomTabsCallback?, b: Bundle?) = false
            override fun requestPostMessageChannel(c: ICustomTabsCallback?, u: Uri?) = false
            override fun requestPostMessageChannelWithExtras(c: ICustomTabsCallback?, u: Uri?, e: Bundle?) = false
            override fun postMessage(c: ICustomTabsCallback?, m: String?, e: Bundle?) = 0
            override fun validateRelationship(c: ICustomTabsCallback?, r: Int, u: Uri?, e: Bundle?) = false
            override fun receiveFile(c: ICustomTabsCallback?, u: Uri?, p: Int, e: Bundle?) = false
            override fun isEngagementSignalsApiAvailable(c: ICustomTabsCallback?, e: Bundle?) = false
            override fun setEngagementSignalsCallback(c: ICustomTabsCallback?, b: IBinder?, e: Bundle?) = false
        }
        // Any bindService to this component now connects straight to the stub, in process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(browser, service)
    }

    /** Starts the login as the app does and returns the login activity with the tab it opened. */
    private fun openLoginActivity(): Pair<ActivityController<PipLoginActivity>, Intent> {
        installCustomTabsBrowser()
        // The callback only queues the result; the login activity itself is expected to be started
        // from the host.
        PipOidc.showLoginCustomTab(host, RequestInfo.Interactive(Appearance.LIGHT, null)) { results.put(it) }
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PipLoginActivity::class.java.name, started.component!!.className)
        // Robolectric does not launch started activities, so the recorded intent is replayed into
        // a real PipLoginActivity and taken through create, start and resume.
        val login = Robolectric.buildActivity(PipLoginActivity::class.java, started).setup()
        // Runs the main-thread work queued during setup, such as the service connection and the
        // tab launch, before the tab intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return login to shadowOf(login.get()).nextStartedActivity
    }

    /**
     * The custom-scheme URI the authorize request names as redirect_uri, with the given query
     * appended as the browser would deliver it.
     */
    private fun redirect(query: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("pipoidc://callback/${LoginServer.CLIENT_ID}?$query"))

    @Test
    fun theCustomTabRedirectIsExchangedForTokensAndTheSessionIsReadable() {
        val accessToken = LoginServer.accessToken()
        LoginServer.answer("POST /token", LoginServer.tokens(accessToken = accessToken))
        val (login, tab) = openLoginActivity()
        val authorize = tab.data!!
        assertEquals("CUSTOM_TAB", authorize.getQueryParameter("sdkLoginType"))
        assertEquals("pipoidc://callback/${LoginServer.CLIENT_ID}", authorize.getQueryParameter("redirect_uri"))

        // The redirect reaches the already running activity through onNewIntent, which starts the
        // code exchange.
        login.newIntent(redirect("code=the-code&state=x"))

        val result = results.poll(10, TimeUnit.SECONDS) as LoginResult.Success
        assertEquals("reader@example.org", result.userinfo.email)
        // readUtf8 consumes the recorded body, so a request's form can only be read once.
        val form = LoginServer.request("POST /token").body.readUtf8()
        assertTrue(form, form.contains("code=the-code") && form.contains("grant_type=authorization_code"))
        // The form is URL-encoded, so the redirect URI appears with its colon and slashes escaped.
        assertTrue(form, form.contains("redirect_uri=pipoidc%3A%2F%2Fcallback%2F${LoginServer.CLIENT_ID}"))
        // Hashing the verifier sent to the token endpoint must reproduce the challenge from the
        // authorize URL; otherwise the two requests did not use the same PKCE pair.
        assertEquals(authorize.getQueryParameter("code_challenge"), challengeOf(form))
        // The activity finishes on the main thread once the exchange has returned from IO.
        repeat(100) { if (!login.get().isFinishing) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(login.get().isFinishing)

        // Reads back the tokens the exchange stored; the access token and account id must be the
        // ones the token answer carried.
        val session = runBlocking { PipOidc.getValidSession() } as ValidSessionResult.Success
        assertEquals(accessToken, session.accessToken)
        assertEquals("account-42", session.userinfo.accountId)
    }

    @Test
    fun aRedirectWithAnErrorReachesTheCallerAsItsFailure() {
        val (login, _) = openLoginActivity()

        // Two redirects on the same activity: login_required maps to its own failure type, while
        // any other error becomes UnknownException whose message ends with the error and its
        // description joined by " : ".
        login.newIntent(redirect("error=login_required"))
        assertTrue(results.poll(10, TimeUnit.SECONDS) is LoginResult.Failure.LoginRequired)

        login.newIntent(redirect("error=access_denied&error_description=denied"))
        val failure = results.poll(10, TimeUnit.SECONDS) as LoginResult.Failure.UnknownException
        assertTrue(failure.message, failure.message.endsWith("access_denied : denied"))
    }

    @Test
    fun aRefusedCodeExchangeIsATokenExchangeFailureAndStoresNothing() {
        // The 400 invalid_grant answer is the only token answer queued, so the exchange cannot
        // succeed.
        LoginServer.answer("POST /token", LoginServer.json("""{"error":"invalid_grant"}""", 400))
        openLoginActivity().first.newIntent(redirect("code=stale"))

        assertTrue(results.poll(10, TimeUnit.SECONDS) is LoginResult.Failure.TokenExchangeFailedException)
        // A refused exchange leaves storage without an access token.
        assertEquals(null, PipOidc.pipOidcTokensStorageRepository.load().accessToken)
    }

    @Test
    fun theWebViewLoginSendsThePkceChallengeAndExchangesTheCodeWithItsVerifier() {
        // The WebView path needs no browser; the appearance and the extra parameters end up in the
        // authorize query.
        val webView = PipOidc.getLoginWebView(
            host, RequestInfo.Interactive(Appearance.DARK, hashMapOf("brand" to "paper"))
        ) { results.put(it) }
        val authorize = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("/authorize", authorize.path)
        assertEquals("WEBVIEW", authorize.getQueryParameter("sdkLoginType"))
        assertEquals("DARK", authorize.getQueryParameter("appearance"))
        assertEquals("paper", authorize.getQueryParameter("brand"))
        val client = shadowOf(webView).webViewClient

        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://login.example/register"))

        LoginServer.answer("POST /token", LoginServer.tokens())
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(webView, "pipoidc://callback/${LoginServer.CLIENT_ID}?code=c1"))

        assertTrue(results.poll(10, TimeUnit.SECONDS) is LoginResult.Success)
        val form = LoginServer.request("POST /token").body.readUtf8()
        assertEquals(authorize.getQueryParameter("code_challenge"), challengeOf(form))
    }

    @Test
    fun closingTheTabWithoutARedirectCancelsTheLogin() {
        val (login, _) = openLoginActivity()
        // Pausing, sending TAB_SHOWN and resuming with no redirect in between is what the activity
        // treats as the user closing the tab, so it reports LoginCanceled and finishes.
        login.pause()
        tabCallback!!.onNavigationEvent(CustomTabsCallback.TAB_SHOWN, null)
        shadowOf(Looper.getMainLooper()).idle()

        login.resume()

        assertTrue(results.poll(1, TimeUnit.SECONDS) is LoginResult.Failure.LoginCanceled)
        assertTrue(login.get().isFinishing)
    }

    /** The S256 challenge of the code_verifier in a token request's form. */
    private fun challengeOf(form: String): String {
        // Prefixing "?" lets Uri parse the form body as a query string.
        val verifier = Uri.parse("?$form").getQueryParameter("code_verifier")!!
        // S256 as PKCE defines it: SHA-256 of the verifier's bytes, encoded as base64url without
        // padding or line breaks.
        return Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()),
            Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP
        )
    }

    @Test
    fun theWebViewReportsAnAccountThatMayNotRegister() {
        val webView = PipOidc.getLoginWebView(host, RequestInfo.Interactive(null, null)) { results.put(it) }

        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(
            webView, "pipoidc://callback/${LoginServer.CLIENT_ID}?error=account_selection_required"
        )

        // account_selection_required maps to NoRegistrationAllowed rather than to a generic
        // failure, even with no appearance or extras given.
        assertTrue(results.poll(1, TimeUnit.SECONDS) is LoginResult.Failure.NoRegistrationAllowed)
    }

    @Test
    fun theWebViewReportsAnErrorRedirectInsteadOfLoadingIt() {
        val webView = PipOidc.getLoginWebView(host, RequestInfo.Interactive(null, null)) { results.put(it) }

        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(
            webView, "pipoidc://callback/${LoginServer.CLIENT_ID}?error=access_denied&error_description=denied"
        ))

        val failure = results.poll(1, TimeUnit.SECONDS) as LoginResult.Failure.UnknownException
        assertTrue(failure.message, failure.message.endsWith("access_denied : denied"))
    }
}
