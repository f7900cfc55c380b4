/*
 * The single Koin module that AmaliaCommonViewModule.provideKoinModules returns.
 */
package nl.garnolin.mcdpg.amalia.common.view.di

import nl.garnolin.mcdpg.amalia.common.view.AmaliaCommonViewModule
import nl.garnolin.mcdpg.amalia.common.view.AmaliaCommonViewSettings
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaCommonViewModule> {
        // Resolving the module throws with the message below when the registry holds none; the
        // settings factory then reads them from it anew on each injection.
        get<AmaliaModuleRegistry>()[AmaliaCommonViewModule::class]
            ?: error("No module registered for ${AmaliaCommonViewModule::class}")
    }
    factory<AmaliaCommonViewSettings> { get<AmaliaCommonViewModule>().settings }
}

internal val commonViewModules: List<Module> = listOf(amaliaModule)
