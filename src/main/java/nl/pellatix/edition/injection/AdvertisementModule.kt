/*
 * Builds the advertising repository for the app-wide graph, turning two boolean flags from
 * AdvertisementConfigRepository into the initialisation options it starts with. The provider is
 * unscoped, so each injection reads the flags again and builds a new repository.
 */
package nl.pellatix.edition.injection

import android.content.Context
import be.pellatix.advertising.banner.config.InitialisationOption
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository
import nl.pellatix.edition.integration.AdvertisementRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
interface AdvertisementModule {

    companion object {

        @Provides
        fun providesAdvertisementRepositoryImpl(
            @ApplicationContext context: Context,
            configRepository: AdvertisementConfigRepository,
        ): AdvertisementRepositoryImpl {
            // takeIf yields null for a false flag and listOfNotNull drops it, so both flags true
            // gives [CLEAR_CACHE, SHIPPED] in that order, and both false gives an empty list.
            val advertisingInitOptions = listOfNotNull(
                InitialisationOption.CLEAR_CACHE.takeIf { configRepository.advertisingInitOptionClearCache },
                InitialisationOption.SHIPPED.takeIf { configRepository.advertisingInitOptionShipped }
            )

            return AdvertisementRepositoryImpl(
                context = context,
                initialisationOptions = advertisingInitOptions,
            )
        }
    }
}
