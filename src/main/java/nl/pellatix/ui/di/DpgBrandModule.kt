/*
 * Hilt module that provides the app-wide DpgBrand.
 */
package nl.pellatix.ui.di

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import nl.pellatix.common.DpgBrand

@Module
@InstallIn(SingletonComponent::class)
class DpgBrandModule {
    @Provides
    @Reusable
    fun providesDpgBrand(): DpgBrand = DpgBrand.fromFlavour("libelle")
}
