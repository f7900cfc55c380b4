/*
 * Koin definitions that expose the registered AmaliaAuthContentModule instance and its settings to
 * dependency injection.
 */
package nl.garnolin.mcdpg.amalia.auth.content.di

import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentModule
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Not created at start, so the registry lookup below happens only on first injection.
 */
private val amaliaModule = module(createdAtStart = false) {
    // The registry is queried once and the result cached; if the module was never registered, the
    // first request throws.
    single<AmaliaAuthContentModule> {
        (get<AmaliaModuleRegistry>().get(AmaliaAuthContentModule::class)
            ?: error("No module registered for ${AmaliaAuthContentModule::class}")) as AmaliaAuthContentModule
    }
    // A factory, so every request reads the settings again from the cached module.
    factory { get<AmaliaAuthContentModule>().settings }
}

public val authContentModules: List<Module> = listOf(
    amaliaModule,
)
