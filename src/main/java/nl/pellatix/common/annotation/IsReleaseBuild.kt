package nl.pellatix.common.annotation

import javax.inject.Qualifier

/** Qualifier: Whether the running build is a release build. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IsReleaseBuild
