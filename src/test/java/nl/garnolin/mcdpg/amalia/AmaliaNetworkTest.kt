/*
 * Checks the network module's world HTTP client as other modules get it from Koin, by its
 * qualifier. Each test sends a request by full URL to a MockWebServer started for that test and
 * inspects the recorded request or the thrown error. The server is shut down after every test, so
 * queued responses never leak into the next one.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The network module's clients, as the other modules get them, against a server on this machine.
 * The clients' base URLs name the production hosts, so requests go to the server's URL instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmaliaNetworkTest {

    /**
     * Started when the test instance is created, which JUnit does once per test method, so each
     * test gets its own port and queue.
     */
    private val server = MockWebServer().apply { start() }
    private val client: AmaliaHttpClient = AmaliaTestSdk.install(RuntimeEnvironment.getApplication())
        .get(AmaliaKoinQualifierNetwork.mcWorldHttpClient)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `the world client sends the brand and returns the body`() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"ok":true}"""))

        // The absolute server URL is used, so the request reaches this server and not the client's
        // base URL.
        val body = client.ktorClient.get(server.url("/v1/embed/video/1").toString()).bodyAsText()

        assertEquals("""{"ok":true}""", body)
        val request = server.takeRequest()
        // The test sets no brand header, so this header is added by the client itself, with the
        // brand the SDK was installed with.
        assertEquals(AmaliaTestSdk.BRAND, request.getHeader("x-mychannels-brand"))
        // The base URL is checked against the Acceptance environment that AmaliaTestSdk installs
        // the network module with.
        assertEquals("https://api-preview.videohub.example", client.baseUrl)
    }

    @Test
    fun `an error status becomes an http error with the status and the body`() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("not here"))

        // A 404 is thrown rather than returned, and the exception carries the status code and the
        // response body as its message.
        val error = assertThrows(AmaliaNetworkException.HttpError::class.java) {
            // assertThrows takes a non-suspending block, so the suspending call is wrapped in
            // runBlocking here.
            runBlocking { client.ktorClient.get(server.url("/v1/missing").toString()) { header("x-test", "1") } }
        }

        assertEquals(404, error.errorCode)
        assertEquals("not here", error.message)
    }
}
