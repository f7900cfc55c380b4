package nl.pellatix.edition.temptation.di

import javax.inject.Qualifier

/**
 * To be bound to a `TemptationWrapper` to be used for Articles.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ArticleTemptationWrapper
