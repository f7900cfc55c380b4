package nl.garnolin.mcdpg.amalia.network.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.statement.bodyAsText
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import okhttp3.OkHttpClient

/**
 * Builds Ktor clients on top of the OkHttp client from the injected factory, so interceptors and
 * timeouts come from that factory.
 */
internal class AmaliaKtorClientFactory(
    private val okHttpClientFactory: OkHttpClientBuilderFactory,
) {

    /**
     * Create a new [HttpClient] instance. The library user can provide its own configurations that change the default ones.
     *
     * @param okHttpClientBuilderConfiguration lambda to build the underlying OkHttpClient
     * @param contentNegotiationConfiguration lambda to configure the content negotiation
     */
    @Suppress("MagicNumber")
    fun createClient(
        okHttpClientBuilderConfiguration: OkHttpClient.Builder.() -> Unit = {},
        contentNegotiationConfiguration: ContentNegotiation.Config.() -> Unit = {},
    ): HttpClient {
        return HttpClient(OkHttp) {
            // Send a user agent matching the OkHttp client
            install(UserAgent) {
                agent = "okhttp/4.9.3"
            }
            install(ContentNegotiation) {
                contentNegotiationConfiguration()
            }
            engine {
                // The engine reuses this preconfigured OkHttpClient instead of building its own,
                // so the caller's builder lambda applies to every request.
                preconfigured = okHttpClientFactory.buildDefault(okHttpClientBuilderConfiguration)
            }
            // Any status of 400 or above becomes an HttpError carrying the status code and the
            // full response body as text; lower codes pass through unchanged.
            HttpResponseValidator {
                validateResponse { response ->
                    if (response.status.value >= 400) {
                        val message = response.bodyAsText()
                        throw AmaliaNetworkException.HttpError(response.status.value, message)
                    }
                }
            }
        }
    }

    companion object
}
