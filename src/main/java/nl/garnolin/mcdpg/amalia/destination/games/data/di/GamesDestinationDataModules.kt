package nl.garnolin.mcdpg.amalia.destination.games.data.di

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
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin module for the games data layer. It is private, so it takes effect only through whatever
 * public module list in this file includes it.
 */
private val domainModule = module {
    // caching
    singleOf(::GamePublicationMemoryCache)
    // Both memory caches are singletons so every repository and screen shares one cached state for
    // the life of the Koin context. As factories, each injection would get an empty cache and lose
    // what was stored.
    singleOf(::RecentlyPlayedOptionItemMemoryCache)

    // Converters
    factoryOf(::ImageConverter)
    // Converters are factories: Koin builds a new instance on every injection. Anything registered
    // here must hold no state that callers expect to share.
    factoryOf(::RecentlyPlayedOptionItemConverter)
    factoryOf(::RecentlyPlayedOptionsConverter)
    factoryOf(::GameListConverter)
    factoryOf(::GameFeaturedConverter)
    factoryOf(::GamePlaylistsConverter)
    factoryOf(::GameDetailsConverter)
    // factoryOf resolves every constructor parameter from Koin. A converter that gains a
    // dependency on another converter or a cache needs that type registered in some loaded module,
    // or resolution fails when it is first requested.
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
    factoryOf(::AmaliaGamesPublicationRepository)
    factoryOf(::AmaliaGamesPublicationResultRepository)
    factoryOf(::AmaliaGamesPublicationProgressRepository)
    factoryOf(::AmaliaNewsRepository)
    factoryOf(::GamesLogsRepository)
}
