/*
 * Exposes a request's URL parameters and headers through two DSL blocks, which write straight into
 * the wrapped HttpRequestBuilder.
 */
package nl.garnolin.mcdpg.amalia.network.client

import io.ktor.client.request.HttpRequestBuilder

class AmaliaHttpClientBuilder(httpRequestBuilder: HttpRequestBuilder) {
  /**
   * Both wrappers are created once per builder, so calling a block again adds to the same request.
   */
  private val parametersBuilder = AmaliaUrlParametersBuilder(httpRequestBuilder.url.parameters)
  private val headersBuilder = AmaliaHeadersBuilder(httpRequestBuilder.headers)

  fun urlParameters(block: AmaliaUrlParametersBuilder.() -> Unit) {
    parametersBuilder.apply(block)
  }

  fun headers(block: AmaliaHeadersBuilder.() -> Unit) {
    headersBuilder.apply(block)
  }
}
