/*
 * Lets callers write "key" with value to set a Ktor URL parameter to value.toString(), replacing
 * any earlier value.
 */
package nl.garnolin.mcdpg.amalia.network.client

import io.ktor.http.ParametersBuilder

/**
 * Convenience function to build url parameters
 */
public class AmaliaUrlParametersBuilder(
    private val parametersBuilder: ParametersBuilder,
) {
    public infix fun String.with(value: Any) {
        parametersBuilder[this] = value.toString()
    }
}
