package nl.pellatix.edition.domain.analytics.dispatcher

/**
 * Exception that can be thrown for events that break firebase limits.
 */
class FirebaseLimitBrokenError(message: String) : Exception(message)
