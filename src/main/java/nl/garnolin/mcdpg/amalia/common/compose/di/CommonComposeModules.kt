/*
 * The Koin definitions that AmaliaCommonComposeModule.provideKoinModules returns: the module
 * itself, its settings and the snackbar visuals factory.
 */
package nl.garnolin.mcdpg.amalia.common.compose.di

import nl.garnolin.mcdpg.amalia.common.compose.AmaliaCommonComposeModule
import nl.garnolin.mcdpg.amalia.common.compose.AmaliaCommonComposeSettings
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaCommonComposeModule> {
        // Takes the instance registered in AmaliaModuleRegistry; if none is registered, resolving
        // it throws with this message.
        get<AmaliaModuleRegistry>()[AmaliaCommonComposeModule::class]
            ?: error("No module registered for ${AmaliaCommonComposeModule::class}")
    }
    factory<AmaliaCommonComposeSettings> { get<AmaliaCommonComposeModule>().settings }
}

private val snackbarModule = module {
    // factory, so each injection gets a new AmaliaSnackbarVisualsFactory with its argument
    // resolved from Koin.
    factory { AmaliaSnackbarVisualsFactory(get()) }
}

internal val commonComposeModules: List<Module> = listOf(amaliaModule, snackbarModule)
