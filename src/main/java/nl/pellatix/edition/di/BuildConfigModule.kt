/*
 * Provides three build facts to the singleton component, each read from the application context or
 * fixed in code. Qualifiers tell the two application id strings and the release flag apart.
 */
package nl.pellatix.edition.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import nl.pellatix.common.annotation.ApplicationId
import nl.pellatix.common.annotation.BaseApplicationId
import nl.pellatix.common.annotation.IsReleaseBuild

/**
 * The values of the build: the application id, with and without the build type's suffix, and
 * whether this is a release build.
 */
@Module
@InstallIn(SingletonComponent::class)
class BuildConfigModule {

    @Provides
    @ApplicationId
    fun provideApplicationId(@ApplicationContext context: Context): String = context.packageName

    @Provides
    @BaseApplicationId
    fun provideBaseApplicationId(@ApplicationContext context: Context): String =
        context.packageName.removeSuffix(DEBUG_SUFFIX)

    @Provides
    @IsReleaseBuild
    fun provideIsReleaseBuild(): Boolean = true

    private companion object {
        const val DEBUG_SUFFIX = ".debug"
    }
}
