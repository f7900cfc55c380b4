/*
 * Checks the two ways WebContentIntegration opens a URL, chosen by one stubbed config flag, and
 * checks the message bridge of the "my environment" page. With the flag on, the web view activity
 * starts at once with the URL and toolbar title as extras. With it off, the shared use case first
 * turns the URL into the stub's credentialed login address, and a view intent follows later, so
 * that path is polled for. The same useCase instance goes to the integration and is then asked
 * about redirects, which is how the deeplinkHandled callback gets checked.
 */
package nl.pellatix.edition.component.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.component.web.domain.CredentialedContentRepository
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase
import nl.pellatix.edition.component.web.domain.WebContentIntegrationRepository
import nl.pellatix.edition.component.web.ui.MyEnvironmentActionMessageReceiverJSInterface
import nl.pellatix.edition.component.web.ui.activity.WebViewIntegrationActivity
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A URL opens in the web view integration or a custom tab, and the "my environment" bridge passes its messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebContentIntegrationTest {

    /**
     * A plain activity taken through setup serves only as the launching context; its shadow
     * records every intent started from it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val useCase = ExternalContentResolveUseCase(
        object : CredentialedContentRepository {
            // Puts any address, unencoded, into the login host's originurl parameter, so the view
            // intent's data can be checked for both the host and the original address.
            override suspend fun asCredentialedContentUrl(original: String): HttpUrl =
                "https://login.example.nl/credentialed-content?originurl=$original".toHttpUrl()
            override suspend fun extraHeaders(): Map<String, String> = emptyMap()
        },
        WebContentIntegrationRepository(),
    )

    /**
     * Each call builds a fresh integration over the shared useCase. The stub config answers true
     * for the integration flag only when webViewEnabled is set, and false for every other key.
     */
    private fun integration(webViewEnabled: Boolean) = WebContentIntegration(
        useCase,
        ConfigProvider(object : ConfigManager {
            override val map = HashMap<String, Boolean>()
            override fun getBoolean(key: String) = key == "webContentIntegrationFeatureEnabled" && webViewEnabled
            override fun getString(key: String) = ""
            override fun getDouble(key: String) = 0.0
        }),
    )

    @Test
    fun `with the web view integration on, a page opens in it and its redirects reach the caller`() {
        integration(webViewEnabled = true).startActivity(
            activity,
            "https://www.example.nl/mijn-omgeving",
            toolbarTitle = "Mijn omgeving",
            deeplinkHandled = { it.startsWith("https://www.example.nl/artikel/") },
        )

        // The web view path starts synchronously, so the first recorded intent is already there;
        // nextStartedActivity also removes it from the shadow's queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewIntegrationActivity::class.java.name, started.component!!.className)
        assertEquals("https://www.example.nl/mijn-omgeving", started.getStringExtra("url"))
        assertEquals("Mijn omgeving", started.getStringExtra("toolbarTitle"))
        // Redirects are answered by the deeplinkHandled lambda passed above: an article address
        // matches its prefix and counts as handled, while the over-ons address does not.
        assertTrue(useCase.onRedirect("https://www.example.nl/mijn-omgeving", "https://www.example.nl/artikel/123"))
        assertFalse(useCase.onRedirect("https://www.example.nl/mijn-omgeving", "https://www.example.nl/over-ons"))
    }

    @Test
    fun `with the web view integration off, a custom tab opens the credentialed address`() {
        integration(webViewEnabled = false).startActivity(activity, "https://www.example.nl/mijn-omgeving")

        val started = awaitStartedActivity()
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The login host, rather than the edition host, shows that the credentialed address was
        // opened and not the raw one.
        assertEquals("login.example.nl", started.data!!.host)
        assertEquals("https://www.example.nl/mijn-omgeving", started.data!!.getQueryParameter("originurl"))
    }

    @Test
    fun `only an account-removed message from the page logs the reader out`() {
        var logouts = 0
        val bridge = MyEnvironmentActionMessageReceiverJSInterface { logouts++ }

        // Another action and a JSON null are both ignored without calling the logout callback.
        bridge.postMessage("""{"mijn-omgeving-action": "profile-updated"}""")
        bridge.postMessage("null")
        assertEquals(0, logouts)

        bridge.postMessage("""{"mijn-omgeving-action": "account-removed"}""")
        assertEquals(1, logouts)
    }

    /** The custom tab starts after the address is resolved off the main thread. */
    private fun awaitStartedActivity(): Intent {
        // Polls every 20 ms for up to five seconds, about 250 tries; if nothing starts, started
        // stays null and assertNotNull fails the test.
        val deadline = System.currentTimeMillis() + 5_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            started = shadowOf(activity).nextStartedActivity
        }
        assertNotNull(started)
        return started!!
    }
}
