package be.pellatix.advertising.banner.base.http

/**
 * Gets thrown when the HttpRequest failed because of a network issue or an internal error
 */
internal data class RequestException(override val message: String, override val cause: Exception) : Exception(message, cause)
