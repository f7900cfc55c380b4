package nl.pellatix.network.retrofit

import javax.inject.Qualifier

/**
 * Qualifier for the client that sends a bearer token with a fallback.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BearerWithFallbackType
