package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacyPlayerManager
import org.koin.dsl.module

/**
 * Both bindings are factories, so every injection builds a new resolver or manager factory.
 */
internal val resolversModule = module {
    // The three constructor arguments are resolved by type from Koin, so each must be registered
    // in a loaded module.
    factory {
        // MyChannels podcast, MyChannels video and Omny Studio clip resolvers
        SourceResolverLegacy(
            get(),
            get(),
            get()
        )
    }
    factory { SourceResolverLegacyPlayerManager.Factory() }
}
