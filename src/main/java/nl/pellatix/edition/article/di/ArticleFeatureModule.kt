/*
 * Declares a Hilt module for the singleton component that contributes no bindings.
 */
package nl.pellatix.edition.article.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface ArticleFeatureModule {
}
