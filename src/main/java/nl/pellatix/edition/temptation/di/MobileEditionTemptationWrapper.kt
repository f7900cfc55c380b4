/*
 * Dagger qualifier annotation that tells apart injected bindings of one type.
 */
package nl.pellatix.edition.temptation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MobileEditionTemptationWrapper
