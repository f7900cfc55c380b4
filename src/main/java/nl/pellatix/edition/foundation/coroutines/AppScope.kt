/*
 * Dependency injection qualifier marking bindings tied to the application-wide scope.
 */
package nl.pellatix.edition.foundation.coroutines

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
