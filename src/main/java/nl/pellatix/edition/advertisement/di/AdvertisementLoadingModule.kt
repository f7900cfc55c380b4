/*
 * Hilt module installed in the application-wide singleton component that declares no bindings.
 */
package nl.pellatix.edition.advertisement.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface AdvertisementLoadingModule {
}
