package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule
import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.BffBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.BffHttpClient
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter.AmaliaBffResponseHttpErrorConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironmentProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.crashlytics.RecordThrowableInCrashlyticsUsecase
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Network dependencies for the games BFF.
 */
internal val networkModule = module {
    // Every binding in this module is a factory, so each injection builds a fresh instance and
    // nothing here is cached between lookups.
    factoryOf(::BffEnvironmentProvider)
    factoryOf(::BffBrandHeaderInterceptor)
    factory<AmaliaBffResponseHttpErrorConverter> { AmaliaBffResponseHttpErrorConverter(get()) }
    // Http client dedicated to the BFF, registered under its own qualifier
    factory<AmaliaHttpClient>(AmaliaKoinQualifierGamesDestinationData.bffHttpClient) {
        AmaliaHttpClient(interceptors = listOf(get<BffBrandHeaderInterceptor>()))
    }
    // The qualified lookup matters: an unqualified get<AmaliaHttpClient>() would not match the BFF
    // client, which is registered only under its qualifier.
    factory {
        BffHttpClient(
            get<AmaliaHttpClient>(AmaliaKoinQualifierGamesDestinationData.bffHttpClient),
            get<AmaliaBffResponseHttpErrorConverter>()
        )
    }
    factoryOf(::GamesBffApi)
    // Each inner API is resolved from a new GamesBffApi, because GamesBffApi is registered as a
    // factory, so these inner instances never share an outer instance.
    factory { get<GamesBffApi>().Destination() }
    factory { get<GamesBffApi>().Publication() }
    factory { get<GamesBffApi>().News() }
    factory { get<GamesBffApi>().Logs() }
}

/**
 * Reporting dependencies for the games destination.
 */
internal val reportingModule = module {
    factoryOf(::RecordThrowableInCrashlyticsUsecase)
}
