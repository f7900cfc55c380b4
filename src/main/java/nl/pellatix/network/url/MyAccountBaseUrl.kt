package nl.pellatix.network.url

import javax.inject.Qualifier

/**
 * JSR-330 qualifier separating same-typed injected bindings, retained only in class files.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MyAccountBaseUrl
