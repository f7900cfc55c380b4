/*
 * Wraps an HttpClient network or client failure, keeping the original exception as its cause.
 */
package be.pellatix.advertising.userprofile.base.http

internal data class RequestException(
    override val message: String,
    override val cause: Exception
) : Exception(message, cause)
