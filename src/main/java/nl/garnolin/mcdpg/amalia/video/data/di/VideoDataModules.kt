/*
 * Declares how the recommendations API and its repository are built; both are factories, so each
 * injection gets new instances.
 */
package nl.garnolin.mcdpg.amalia.video.data.di

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.video.data.recommendation.RecommendationsApi
import nl.garnolin.mcdpg.amalia.video.data.recommendation.RecommendationsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

private val recommendationModule = module {
    factory {
        // Takes the device id provider and the HTTP client bound under the network module's named
        // qualifier; both must be declared elsewhere in the container or resolution fails.
        RecommendationsApi(
            get<AmaliaDeviceIdProvider>(),
            get<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.mcWorldHttpClient),
        )
    }
    // Each repository gets its own new API instance from the factory above.
    factory { RecommendationsRepository(get<RecommendationsApi>()) }
}

internal val videoDataModules: List<Module> = listOf(recommendationModule)
