package nl.pellatix.network.retrofit

import javax.inject.Qualifier

/**
 * Qualifier for the client that sends no authorisation.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NoAuthType
