package nl.pellatix.network.retrofit

import javax.inject.Qualifier

/**
 * Qualifier for the client that only sends a bearer token.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BearerOnlyType
