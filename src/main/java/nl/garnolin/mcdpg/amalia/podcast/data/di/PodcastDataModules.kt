/*
 * Declares the podcast data objects in Koin: the episode repository, built on the mcWorld HTTP
 * client and the player history, plus the mcId provider and intent resolver that use it. Every
 * entry is a factory, so each lookup builds new instances.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.di

import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolver
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastPlayableMapper
import nl.garnolin.mcdpg.amalia.podcast.data.mcid.MCDPGMcIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import org.koin.core.module.Module
import org.koin.dsl.module

private val repositoryModule = module {
    // The HTTP client is chosen by the mcWorldHttpClient qualifier, not as an unqualified client.
    factory {
        AmaliaPodcastEpisodeRepository(
            get<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.mcWorldHttpClient),
            get<PlayerHistoryRepository>(),
            get<PlayerHistoryKeyProvider>(),
        )
    }
    factory { MCDPGMcIdProvider(get<AmaliaPodcastEpisodeRepository>()) }
}

private val intentModule = module {
    factory { PodcastPlayableMapper() }
    // Gets a new repository and a new mapper on each lookup.
    factory { PodcastIntentResolver(get<AmaliaPodcastEpisodeRepository>(), get<PodcastPlayableMapper>(), get<AmaliaNetworkExceptionMapper>()) }
}

internal val podcastDataModules: List<Module> = listOf(repositoryModule, intentModule)
