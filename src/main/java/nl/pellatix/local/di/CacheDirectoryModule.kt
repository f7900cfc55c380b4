/*
 * Provides four singleton File locations in the app's private storage to the Hilt graph. Each is
 * bound to its own qualifier, so injection sites choose one by annotation, not by type. Two are
 * paths under filesDir for edition data, and two are the plain cache and files directories.
 */
package nl.pellatix.local.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CacheDirectoryModule {

    /**
     * Only the path is built here, and this provider does not create the folder.
     */
    @Provides
    @Singleton
    @EditionCacheDirectory
    fun provideEditionCacheDirectory(@ApplicationContext context: Context) =
        File(context.filesDir, "editions/")

    @Provides
    @Singleton
    @EditionJsonFile
    fun provideEditionJsonCacheFile(@ApplicationContext context: Context) =
        File(context.filesDir, "editions.json")

    @Provides
    @Singleton
    @CacheDirectory
    fun provideCacheDirectory(@ApplicationContext context: Context): File =
        context.cacheDir

    @Provides
    @Singleton
    @FileDirectory
    fun provideFileDirectory(@ApplicationContext context: Context): File =
        context.filesDir
}
