/*
 * Registers the player compatibility layer with Koin. It pulls the already registered compat
 * module and its settings, builds the resolver chain for video media intents on top of a
 * production info API, and supplies factories for the legacy and modern player manager delegates.
 * The pool and mapper definitions tie these together: the combined pool wraps a legacy and a
 * modern pool delegate, and the mappers feed the modern delegates. Only the public list is visible
 * outside, and resolving it needs other modules to provide the registry, the HTTP client, the
 * exception mapper, the main dispatcher and the legacy player classes.
 */
package nl.garnolin.mcdpg.amalia.player.compat.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatSettings
import nl.garnolin.mcdpg.amalia.player.compat.mapper.CompatMediaMapper
import nl.garnolin.mcdpg.amalia.player.compat.mapper.PlayerManagerMapper
import nl.garnolin.mcdpg.amalia.player.compat.mapper.StateMapper
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerDelegateLegacy
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.PlayerManagerDelegateModern
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.PlayerManagerDelegateModernFixedMedia
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver.MyChannelsVideoMediaIntentResolver
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver.VideoMediaIntentResolver
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver.VideoProductionInfoApi
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPoolDelegateLegacy
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPoolDelegateModern
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerPoolLegacy
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule =
  module {
    // Declared as single, so the registry lookup runs once and every later request shares the same
    // instance.
    single<AmaliaPlayerCompatModule> {
      // If the registry has no entry, the error is thrown the first time this definition is
      // resolved, not when the module is loaded.
      get<AmaliaModuleRegistry>().get(AmaliaPlayerCompatModule::class) ?: error("No module registered for ${AmaliaPlayerCompatModule::class}")
    }
    // A factory, so each request reads the settings again from the shared module instance.
    factory<AmaliaPlayerCompatSettings> {
      get<AmaliaPlayerCompatModule>().settings
    }
  }

private val resolverModule =
  module {
    factory<VideoMediaIntentResolver> {
      VideoMediaIntentResolver(get<MyChannelsVideoMediaIntentResolver>())
    }
    factory<VideoProductionInfoApi> {
      // The qualifier picks one named HTTP client, since more than one may be bound to the same
      // type.
      VideoProductionInfoApi(get<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.mcWorldHttpClient))
    }
    factory<MyChannelsVideoMediaIntentResolver> {
      MyChannelsVideoMediaIntentResolver(get<VideoProductionInfoApi>(), get<AmaliaNetworkExceptionMapper>())
    }
  }

private val playerModule =
  module {
    factory<PlayerManagerDelegateLegacy.Factory> {
      PlayerManagerDelegateLegacy.Factory(get<PlayerManagerLegacy.Factory>())
    }
    // The unqualified get() calls resolve by constructor parameter type: the mappers come from
    // mapperModule and the intent resolver from resolverModule.
    factory<PlayerManagerDelegateModern.Factory> {
      PlayerManagerDelegateModern.Factory(
        mediaMapper = get(),
        stateMapper = get(),
        mediaIntentResolver = get(),
        mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
      )
    }
    factory<PlayerManagerDelegateModernFixedMedia.Factory> {
      PlayerManagerDelegateModernFixedMedia.Factory(
        mediaMapper = get(),
        stateMapper = get(),
        mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
      )
    }
  }

private val playerPoolModule =
  module {
    // The pool delegates and the combined pool are singletons, so every caller shares the same
    // pool state.
    single<PlayerManagerPoolDelegateLegacy> {
      PlayerManagerPoolDelegateLegacy(
        pool = get<PlayerManagerPoolLegacy>(),
        mapper = get<PlayerManagerMapper>(),
      )
    }
    single<PlayerManagerPoolDelegateModern> {
      PlayerManagerPoolDelegateModern(get<PlayerManagerDelegateModern.Factory>())
    }
    single<PlayerManagerPool> {
      PlayerManagerPool(get<PlayerManagerPoolDelegateLegacy>(), get<PlayerManagerPoolDelegateModern>())
    }
  }

private val mapperModule =
  module {
    // Depends on the fixed-media delegate factory in playerModule. Koin resolves this only when it
    // is first requested, so it does not depend on the order of the modules.
    factory<PlayerManagerMapper>() {
      PlayerManagerMapper(get<PlayerManagerDelegateModernFixedMedia.Factory>())
    }
    factory<CompatMediaMapper>() {
      CompatMediaMapper()
    }
    factory<StateMapper> {
      StateMapper(get<CompatMediaMapper>())
    }
  }

/**
 * The only entry point, and it must be loaded as a whole because the definitions depend on each
 * other across modules.
 */
public val playerCompatModules: List<Module> =
  listOf(
    amaliaModule,
    resolverModule,
    playerModule,
    playerPoolModule,
    mapperModule,
  )
