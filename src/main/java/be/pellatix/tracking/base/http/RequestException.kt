/*
 * Wraps a network or client failure and keeps the original exception as its cause.
 */
package be.pellatix.tracking.base.http

internal data class RequestException(
    override val message: String,
    override val cause: Exception,
): Exception(message, cause)
