package nl.garnolin.mcdpg.amalia.persistence.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore
import org.koin.dsl.module

/**
 * Koin module required for communicating with the Amalia persistence module.
 *
 * Contains:
 * - The Amalia module registered
 * - The Amalia module settings
 */
private val amaliaModule = module {
    single {
        val module = get<AmaliaModuleRegistry>().get(AmaliaPersistenceModule::class)
        // Fails fast with IllegalStateException when the registry has no persistence module, so a
        // missing registration surfaces on first injection instead of as a null later; the cast
        // narrows the registry's result to the concrete type.
        checkNotNull(module) { "No module registered for ${AmaliaPersistenceModule::class}" } as AmaliaPersistenceModule
    }
    // A factory rather than single, so each injection reads settings from the module at that
    // moment.
    factory { get<AmaliaPersistenceModule>().settings }
}

/**
 * Koin module required for communicating with the Amalia persistence modules Cache.
 *
 * Contains:
 * - The cache
 * - The DataStore
 */
private val cacheModule = module {
    // Resolved lazily on first use.
    single { AmaliaCache(get()) }
    single { AmaliaCacheDataStore(get()) }
}

/**
 * List of all the Amalia persistence koin modules.
 */
val persistenceModules = listOf(amaliaModule, cacheModule)
