/*
 * Offers a header DSL in which "Name" with value sets one header.
 */
package nl.garnolin.mcdpg.amalia.network.client

import io.ktor.http.HeadersBuilder

class AmaliaHeadersBuilder(private val headersBuilder: HeadersBuilder) {
  infix fun String.with(value: Any?) {
    // A null value is written as "null", and any earlier value for that name is replaced.
    headersBuilder[this] = value.toString()
  }
}
