/*
 * Provides one app-wide AppDataStorage with its default storage. The provider sits in a companion
 * object because the module is abstract.
 */
package nl.pellatix.local.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import nl.pellatix.local.AppDataStorage

@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceModule {
    companion object{
        @Provides
        @Singleton
        fun provideAppDataStorage() = AppDataStorage()
    }
}
