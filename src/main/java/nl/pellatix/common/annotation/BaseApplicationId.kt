package nl.pellatix.common.annotation

import javax.inject.Qualifier

/** Qualifier: The application id without a build-type suffix. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseApplicationId
