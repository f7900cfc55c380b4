/*
 * Runs one MockWebServer for all PipOidc tests, serving answers queued per method and path and
 * recording every request. It also builds the HMAC-signed JWTs and token endpoint responses those
 * answers carry. initPipOidc points PipOidc and OoasClient at the server and wipes the shared
 * state, so each test calls it before queueing answers. A request with no queued answer gets a
 * 404.
 */
package net.pellatix.pipoidcsdk

import android.content.Context
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.MACSigner
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import java.util.Date
import net.pellatix.pipoidcsdk.client.ooas.OoasClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The sign-in server on this machine for the login tests. PipOidc keeps its first OidcService for
 * the life of the process, so one server and one clientId serve every test; [reset] clears what a
 * test left behind.
 */
object LoginServer {
    /**
     * Callback URIs in the tests end with this id, so it has to match the client id PipOidc is
     * initialised with.
     */
    const val CLIENT_ID = "testclient"

    /** Answers per "METHOD /path"; each answer is used once. */
    val answers = mutableMapOf<String, ArrayDeque<MockResponse>>()
    /**
     * Every request the dispatcher saw, in arrival order; guarded by its own lock because dispatch
     * runs on the server's threads while tests read it.
     */
    val requests = mutableListOf<RecordedRequest>()

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Records the request first, then hands out the oldest answer queued for its key, so
            // several answers for one endpoint are served in the order they were queued.
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                // The key is method plus encoded path only, so query strings don't change which
                // answer is picked.
                val key = "${request.method} ${request.requestUrl!!.encodedPath}"
                return synchronized(answers) { answers[key]?.removeFirstOrNull() } ?: MockResponse().setResponseCode(404)
            }
        }
        // Starts when the object is first used; the server then lives for the rest of the test
        // process.
        start()
    }

    fun answer(key: String, response: MockResponse) {
        synchronized(answers) { answers.getOrPut(key) { ArrayDeque() } += response }
    }

    fun json(body: String, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    fun request(key: String): RecordedRequest =
        synchronized(requests) { requests.last { "${it.method} ${it.requestUrl!!.encodedPath}" == key } }

    /** Initialises PipOidc against this server and clears tokens, SSO sessions and backoff. */
    fun initPipOidc(context: Context, analyticsDelegate: net.pellatix.pipoidcsdk.service.AnalyticsDelegate? = null) {
        PipOidc.init({
            clientId = CLIENT_ID
            countryCode = "NL"
            baseUrl = server.url("/").toString()
            appSiteName = "Test site"
            appSiteLogo = R.drawable.dpg_media_account_logo
            appSiteLogoDark = R.drawable.dpg_media_account_logo_dark
            this.analyticsDelegate = analyticsDelegate
        }, context)
        // OoasClient holds its own base URL, so it is pointed at the server separately.
        OoasClient.baseUrl = server.url("/").toString()
        PipOidc.pipOidcTokensStorageRepository.clear()
        PipOidc.ssoSessionRepository.list().forEach { PipOidc.ssoSessionRepository.delete(it) }
        PipOidc.ssoBackoffManager.resetSsoBackoff()
        // Answers and requests are cleared after the PipOidc calls above, so a test starts with
        // nothing queued and nothing recorded.
        synchronized(answers) { answers.clear() }
        synchronized(requests) { requests.clear() }
    }

    fun jwt(expiresInSeconds: Long = 3600, claims: JWTClaimsSet.Builder.() -> Unit = {}): String =
        SignedJWT(
            JWSHeader(JWSAlgorithm.HS256),
            JWTClaimsSet.Builder()
                .expirationTime(Date(System.currentTimeMillis() + expiresInSeconds * 1000))
                .apply(claims)
                .build()
        ).apply { sign(MACSigner(ByteArray(32) { 7 })) }.serialize()

    /**
     * The sessionId claim is the id under which a refresh registers the SSO session, as TokensTest
     * checks with pip-9.
     */
    fun accessToken(sessionId: String = "session-1", expiresInSeconds: Long = 3600) =
        jwt(expiresInSeconds) { claim("sessionId", sessionId) }

    /**
     * The subject becomes the account id and the email claim the userinfo email that the login and
     * session tests compare against.
     */
    fun userinfoToken(email: String = "reader@example.org") = jwt {
        subject("account-42")
        claim("email", email)
        claim("email_verified", true)
        claim("given_name", "Rea")
    }

    fun idToken() = jwt { claim("amr", listOf("pwd")) }

    /** A token endpoint answer carrying the four tokens. */
    fun tokens(
        accessToken: String = accessToken(),
        userinfoToken: String = userinfoToken(),
        refreshToken: String = "refresh-1"
    ) = json(
        """{"access_token":"$accessToken","refresh_token":"$refreshToken",""" +
            """"userinfo_token":"$userinfoToken","id_token":"${idToken()}"}"""
    )
}
