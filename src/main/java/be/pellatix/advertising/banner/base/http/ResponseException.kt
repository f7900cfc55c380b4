package be.pellatix.advertising.banner.base.http

/**
 * Gets thrown when the HttpRequest was made but the host returned an unexpected statuscode.
 */
internal data class ResponseException(private val code: Int, override val message: String?) : Exception(message)
