/*
 * Carries the HTTP status code and error body of a response that did not succeed.
 */
package be.pellatix.tracking.base.http

internal data class ResponseException(
    private val code: Int,
    override val message: String?
) : Exception(message)
