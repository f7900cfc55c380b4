/*
 * Wires the games destination data layer into Koin by grouping definitions into modules for the
 * registry lookup, domain caches, converters and repositories, BFF networking, reporting, JSON,
 * usecases, usecase helpers and storage, then exposing them as one list to load together. Among
 * the definitions written out here, only the registry lookup, the two memory caches and the
 * JsonProvider are singletons; every other one is a factory, so each injection builds a fresh
 * object and anything shared between calls has to live in those singletons. Koin resolves
 * definitions lazily, so a module may use another's definitions whatever their order in the list,
 * but a missing definition only fails at the first injection that needs it. The BFF HTTP client
 * and the Json instance are registered under qualifiers, and consumers must request them with the
 * same qualifier.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import android.content.Context
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataSettings
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache.GamePublicationMemoryCache
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache.RecentlyPlayedOptionItemMemoryCache
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameBundleConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameDetailsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameFeaturedConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameListConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameListItemConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePlaylistsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationExceptionConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationGoneExceptionConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationProgressConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationProgressEntityConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationResultConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationResultEntityConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameShortBundleConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameShortBundlesConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameStatusDataConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.ImageConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.LogsPostDtoConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.NewsItemsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.RecentlyPlayedOptionItemConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.RecentlyPlayedOptionsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesDestinationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationProgressRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationResultRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaNewsRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.GamesLogsRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.BffBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.BffHttpClient
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter.AmaliaBffResponseHttpErrorConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironmentProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.AmaliaGamesDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.bff.DefaultLogDataProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.bff.RecordThrowableInBffUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.crashlytics.RecordThrowableInCrashlyticsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.serializer.JsonProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaClearGamePlayerStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaFeedbackRequestStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaGetEnrichedGameDetailsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaGetRecentlyPlayedItemsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaMarkIntroductionShownUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaMarkRecentlyPlayedGameUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaUpdateGamePlayerStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.push.AmaliaGamePushUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.GameDetailsWithStateEnricher
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.RecentlyPlayedOptionItemsFilter
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GamePublicationProgressStartedTextFormatter
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GamePublicationResultCompletedTextFormatter
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GameStatusDataTextFormatter
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Everything in this module depends on an AmaliaModuleRegistry definition that must be loaded into
 * the same Koin container.
 */
private val amaliaModule = module {
    single<AmaliaDestinationGamesDataModule> {
        // If the registry holds nothing for this class, error throws IllegalStateException at the
        // first injection, not at startup; because the definition is a single, the lookup runs
        // once and the found module is reused afterwards.
        get<AmaliaModuleRegistry>()[AmaliaDestinationGamesDataModule::class]
            ?: error("No module registered for ${AmaliaDestinationGamesDataModule::class}")
    }
    // As a factory, this reads settings from the module again on every injection instead of
    // keeping the first value.
    factory<AmaliaDestinationGamesDataSettings> { get<AmaliaDestinationGamesDataModule>().settings }
}

/**
 * The caches are singletons so every repository or usecase that injects one shares a single
 * instance for the container's lifetime; as factories, each consumer would get its own empty
 * cache.
 */
private val domainModule = module {
    // caching
    singleOf(::GamePublicationMemoryCache)
    singleOf(::RecentlyPlayedOptionItemMemoryCache)

    // Converters
    factoryOf(::ImageConverter)
    // factoryOf calls the referenced constructor and resolves each parameter with get() by type,
    // so adding a constructor parameter needs a matching definition in one of the loaded modules.
    factoryOf(::RecentlyPlayedOptionItemConverter)
    factoryOf(::RecentlyPlayedOptionsConverter)
    factoryOf(::GameListConverter)
    factoryOf(::GameFeaturedConverter)
    factoryOf(::GamePlaylistsConverter)
    factoryOf(::GameDetailsConverter)
    factoryOf(::GamePublicationConverter)
    factoryOf(::GamePublicationExceptionConverter)
    factoryOf(::GamePublicationGoneExceptionConverter)
    factoryOf(::GameBundleConverter)
    factoryOf(::GameShortBundleConverter)
    factoryOf(::GameShortBundlesConverter)
    factoryOf(::GameListItemConverter)
    factoryOf(::GameStatusDataConverter)
    factoryOf(::GamePublicationResultConverter)
    factoryOf(::GamePublicationResultEntityConverter)
    factoryOf(::GamePublicationProgressConverter)
    factoryOf(::GamePublicationProgressEntityConverter)
    factoryOf(::NewsItemsConverter)
    factoryOf(::LogsPostDtoConverter)

    // Repositories
    factoryOf(::AmaliaGamesDestinationRepository)
    // Each injection builds a new repository, so data that must survive between calls belongs in
    // injected singletons such as the memory caches above.
    factoryOf(::AmaliaGamesPublicationRepository)
    factoryOf(::AmaliaGamesPublicationResultRepository)
    factoryOf(::AmaliaGamesPublicationProgressRepository)
    factoryOf(::AmaliaNewsRepository)
    factoryOf(::GamesLogsRepository)
}

/**
 * Network dependencies for the games BFF.
 */
internal val networkModule = module {
    factoryOf(::BffEnvironmentProvider)
    factoryOf(::BffBrandHeaderInterceptor)
    // Registered through a definition value rather than a constructor reference; BffHttpClient
    // below requests it by type.
    factory(definition = AmaliaBffResponseHttpErrorConverterFactory)
    // Http client dedicated to the BFF, registered under its own qualifier
    factory(AmaliaKoinQualifierGamesDestinationData.bffHttpClient, definition = AmaliaHttpClientFactory)
    // BffHttpClient receives the AmaliaHttpClient registered under the bffHttpClient qualifier;
    // dropping the qualifier from get would make Koin look for an unqualified AmaliaHttpClient
    // definition instead.
    factory {
        BffHttpClient(
            get<AmaliaHttpClient>(AmaliaKoinQualifierGamesDestinationData.bffHttpClient),
            get<AmaliaBffResponseHttpErrorConverter>()
        )
    }
    factoryOf(::GamesBffApi)
    // Destination, Publication, News and Logs are created on a GamesBffApi instance, so each of
    // these injections first builds a new GamesBffApi with its BffHttpClient chain and then the
    // nested object bound to it.
    factory { get<GamesBffApi>().Destination() }
    factory { get<GamesBffApi>().Publication() }
    factory { get<GamesBffApi>().News() }
    factory { get<GamesBffApi>().Logs() }
}

internal val reportingModule =
    module {
        factoryOf(::RecordThrowableInCrashlyticsUsecase)
        // Both get() calls take their types from the constructor parameters, and the explicit type
        // argument registers the definition under RecordThrowableInBffUsecase itself.
        factory<RecordThrowableInBffUsecase> { RecordThrowableInBffUsecase(get(), get()) }
        factory<AmaliaGamesDestinationReporting> { AmaliaGamesDestinationReporting(get(), get()) }

        // Resolves Context from the container, so injecting this provider fails if no Context
        // definition is loaded.
        factory<DefaultLogDataProvider> { DefaultLogDataProvider(context = get<Context>()) }
    }

internal val serializerModule =
    module {
        // A single JsonProvider means the Json configuration is built once per container.
        single { JsonProvider() }
        // Json is registered only under the json qualifier, so an unqualified get<Json>() does not
        // find this definition.
        factory<Json>(AmaliaKoinQualifierGamesDestinationData.json) { get<JsonProvider>().json }
    }

/**
 * Koin configuration for usecases.
 */
val usecaseModule = module {
    // Each Factory() call runs once when the module is built; the value it returns is the
    // definition Koin runs on every injection.
    factory(definition = AmaliaGetEnrichedGameDetailsUsecaseFactory())
    factory(definition = AmaliaUpdateGamePlayerStateUsecaseFactory())
    factory(definition = AmaliaClearGamePlayerStateUsecaseFactory())
    // Named arguments tie each get() to a constructor parameter, so renaming a parameter breaks
    // compilation here instead of silently miswiring.
    factory {
        AmaliaMarkIntroductionShownUsecase(amaliaCache = get())
    }
    factory {
        // The dao requested here and in AmaliaGetRecentlyPlayedItemsUsecase has no definition in
        // the other modules of this list, so it must be provided by the storage definitions or
        // elsewhere in the container.
        AmaliaMarkRecentlyPlayedGameUsecase(
            publicationRepository = get(),
            dao = get()
        )
    }
    factory {
        // optionItemsFilter is satisfied by RecentlyPlayedOptionItemsFilter from
        // usecaseUtilModule.
        AmaliaGetRecentlyPlayedItemsUsecase(
            gamesDestinationRepository = get(),
            dao = get(),
            optionItemsFilter = get()
        )
    }
    factory {
        // settings resolves through the factory in amaliaModule, so it follows whatever the
        // registered data module currently exposes.
        AmaliaFeedbackRequestStateUsecase(
            settings = get(),
            dataStore = get()
        )
    }
    factory {
        // Arguments are positional with explicit types, so their order must match the
        // constructor's parameter order.
        AmaliaGamePushUsecase(
            get<MCDPGPushSubscriptionProvider>(),
            get<AmaliaDestinationGamesDataSettings>()
        )
    }
}

/**
 * The formatters, enricher and filter are factories and are reached only through injection into
 * the usecases and repositories that declare them as parameters.
 */
internal val usecaseUtilModule = module {
    factoryOf(::GameStatusDataTextFormatter)
    factoryOf(::GamePublicationResultCompletedTextFormatter)
    factoryOf(::GamePublicationProgressStartedTextFormatter)
    factoryOf(::GameDetailsWithStateEnricher)
    factoryOf(::RecentlyPlayedOptionItemsFilter)
}

private val storageModule = module {
    // Hands this Module to DatabaseModule and DatastoreModule, and the module then holds whatever
    // definitions those calls register on it.
    DatabaseModule(this)
    DatastoreModule(this)
}

/**
 * Koin modules of the games destination data layer.
 */
val gamesDestinationDataModule: List<Module> = listOf(
    amaliaModule,
    domainModule,
    networkModule,
    reportingModule,
    serializerModule,
    usecaseModule,
    usecaseUtilModule,
    storageModule,
)
