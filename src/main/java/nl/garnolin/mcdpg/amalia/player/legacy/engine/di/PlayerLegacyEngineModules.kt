/*
 * Wires the legacy player engine into Koin. The first module builds the three source resolvers and
 * the resolver factory. The second builds the player manager factory from mappers, settings,
 * sub-factories, monitor and main dispatcher. Everything except the pool and the ad settings
 * holder is a factory, so each lookup builds a new instance, while those two singletons hold state
 * shared by every caller. The player module takes SourceResolverLegacyPlayerManager.Factory from
 * the resolver module, so both must be loaded together; the mapper, monitor, settings and
 * qualified clients are resolved from other loaded Koin modules.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonSettings
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsStateHolder
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsPodcastResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsVideoResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioClipResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerPoolLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacyPlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack.TextureViewStackManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.PlayerExceptionMapper
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.TrackManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.AmaliaMediaItemMapper
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

internal val resolversModule = module {
    factory {
        // MyChannels podcast, MyChannels video and Omny Studio clip resolvers
        SourceResolverLegacy(
            get(),
            get(),
            get()
        )
    }
    // The factory receives a SourceResolverLegacy built fresh by the definition above.
    factory { SourceResolverLegacyPlayerManager.Factory(get()) }
    // The qualifier picks a named HTTP client: both MyChannels resolvers share the mcWorld client,
    // while Omny gets its own.
    factory { MyChannelsPodcastResolver(get<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.mcWorldHttpClient)) }
    factory { MyChannelsVideoResolver(get<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.mcWorldHttpClient)) }
    factory { OmnyStudioClipResolver(get<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.omnyHttpClient)) }
}

private val playerModule = module {
    // The mapper has no dependencies, so each lookup simply creates a new one.
    factory { PlayerExceptionMapper() }
    factory { TextureViewStackManager.Factory(get<Monitor>()) }
    factory { TrackManagerLegacy.Factory() }
    factory {
        // androidContext() only works when Koin was started with an Android context; otherwise
        // this lookup throws. The dispatcher is qualified so that the main dispatcher is chosen
        // over any other CoroutineDispatcher definition.
        PlayerManagerLegacy.Factory(
            context = androidContext(),
            mediaItemMapper = get<AmaliaMediaItemMapper>(),
            exceptionMapper = get<PlayerExceptionMapper>(),
            settings = get<AmaliaPlayerCommonSettings>(),
            sourceResolverFactory = get<SourceResolverLegacyPlayerManager.Factory>(),
            textureViewStackManagerFactory = get<TextureViewStackManager.Factory>(),
            trackManagerFactory = get<TrackManagerLegacy.Factory>(),
            monitor = get<Monitor>(),
            mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        )
    }
    // One pool for the whole app, so every view asking for a key gets the same player manager.
    single { PlayerManagerPoolLegacy(get<PlayerManagerLegacy.Factory>()) }
    // As a single, every consumer reads and writes the same ad settings state.
    single { AdSettingsStateHolder() }
}

/**
 * Both modules are exported as one list so that callers load them together.
 */
internal val playerLegacyEngineModules: List<Module> = listOf(resolversModule, playerModule)
