/*
 * Declares the Koin modules of the game data layer. They hold the registered game data module and
 * its settings, the qualified games HTTP client and API, and the cache, mapper and repository.
 * getGameDataModules returns all three modules so they are loaded together.
 */
package nl.garnolin.mcdpg.amalia.game.data.di

import io.ktor.serialization.kotlinx.json.json
import nl.garnolin.mcdpg.amalia.game.data.AmaliaGameDataModule
import nl.garnolin.mcdpg.amalia.game.data.AmaliaGameDataSettings
import nl.garnolin.mcdpg.amalia.game.data.domain.AmaliaLegacyGameRepository
import nl.garnolin.mcdpg.amalia.game.data.domain.GameCache
import nl.garnolin.mcdpg.amalia.game.data.domain.GameMapper
import nl.garnolin.mcdpg.amalia.game.data.network.LegacyGameApi
import nl.garnolin.mcdpg.amalia.game.data.network.interceptor.MyChannelsGamesHeaderInterceptor
import nl.garnolin.mcdpg.amalia.game.data.util.LegacyGameDeviceIdProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Fails with an error on first resolution when the registry holds no AmaliaGameDataModule;
    // because it is a single, the lookup runs only once.
    single<AmaliaGameDataModule> {
        get<AmaliaModuleRegistry>()[AmaliaGameDataModule::class]
            ?: error("No module registered for ${AmaliaGameDataModule::class}")
    }
    // A factory, so each injection reads the settings property from the single module again.
    factory<AmaliaGameDataSettings> { get<AmaliaGameDataModule>().settings }
}

/**
 * The games API client: the games token and device headers on every request, to the games host
 * of the network environment.
 */
private val networkModule = module {
    // Each injection creates a new provider; its three dependencies are resolved by type from the
    // container.
    factory { LegacyGameDeviceIdProvider(get(), get(), get()) }
    factory { MyChannelsGamesHeaderInterceptor(get(), get()) }
    // Registered as a single under the mcGamesHttpClient qualifier so it is kept apart from other
    // clients. The interceptor and the lenient JSON instance are resolved once, when the client is
    // first built.
    single<AmaliaHttpClient>(AmaliaKoinQualifierGameData.mcGamesHttpClient) {
        val interceptor = get<MyChannelsGamesHeaderInterceptor>()
        val json = get<kotlinx.serialization.json.Json>(AmaliaKoinQualifierNetwork.apiLenientJson)
        AmaliaHttpClient(
            ktorClient = get<AmaliaKtorClientFactory>().createClient(
                okHttpClientBuilderConfiguration = { addInterceptor(interceptor) },
                contentNegotiationConfiguration = { json(json) },
            ),
            baseUrl = get<EnvironmentProvider>().mcGames,
            installSettings = get(),
        )
    }
    // Asks for the qualified client explicitly; an unqualified get would look for a different
    // AmaliaHttpClient definition.
    factory { LegacyGameApi(get(AmaliaKoinQualifierGameData.mcGamesHttpClient)) }
}

private val domainModule = module {
    // A single, so every injection shares one cache instance, while the mapper and repository are
    // created anew for each injection.
    single { GameCache() }
    factory { GameMapper() }
    factory { AmaliaLegacyGameRepository(get(), get(), get()) }
}

internal fun getGameDataModules(): List<Module> = listOf(amaliaModule, networkModule, domainModule)
