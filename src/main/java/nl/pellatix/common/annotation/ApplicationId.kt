package nl.pellatix.common.annotation

import javax.inject.Qualifier

/** Qualifier: The application id of the running build. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationId
