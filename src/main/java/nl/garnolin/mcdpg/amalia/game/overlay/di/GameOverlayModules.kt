/*
 * Registers with Koin what the game overlay needs: the overlay module taken from the module
 * registry, with its settings, and the factories for the resolver, config factory, tracker, view
 * model and error presenters. The two modules are loaded as one list, since the view model's
 * definition resolves a tracker from the same module for the config it was given.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.di

import nl.garnolin.mcdpg.amalia.game.overlay.AmaliaGameOverlayModule
import nl.garnolin.mcdpg.amalia.game.overlay.AmaliaGameOverlaySettings
import nl.garnolin.mcdpg.amalia.game.overlay.data.AmaliaGameConfigFactory
import nl.garnolin.mcdpg.amalia.game.overlay.data.GameResolverUsecase
import nl.garnolin.mcdpg.amalia.game.overlay.ui.GameOverlayTracker
import nl.garnolin.mcdpg.amalia.game.overlay.ui.GameOverlayViewModel
import nl.garnolin.mcdpg.amalia.game.overlay.ui.MCDPGGameOverlayId
import nl.garnolin.mcdpg.amalia.game.overlay.ui.components.error.snackbar.ErrorSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.game.overlay.ui.components.error.toast.ErrorToastFactory
import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.GameOverlayConfig
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Built once and then reused. If the registry holds no overlay module, the error is thrown the
    // first time this is resolved, not when the modules load.
    single<AmaliaGameOverlayModule> {
        get<AmaliaModuleRegistry>()[AmaliaGameOverlayModule::class]
            ?: error("No module registered for ${AmaliaGameOverlayModule::class}")
    }
    // A factory, so every injection reads the settings from the single module instance again.
    factory<AmaliaGameOverlaySettings> { get<AmaliaGameOverlayModule>().settings }
}

private val overlayModule = module {
    factory { (id: MCDPGGameOverlayId) -> GameResolverUsecase(id, get()) }
    factory { AmaliaGameConfigFactory(get(), get()) }
    // Takes the GameOverlayConfig as a parameter, so resolving it without one fails.
    factory { (config: GameOverlayConfig) -> GameOverlayTracker(config, get(), get()) }
    factory { (config: GameOverlayConfig) ->
        GameOverlayViewModel(
            config = config,
            gameRepository = get(),
            gameConfigFactory = get(),
            tracker = get { org.koin.core.parameter.parametersOf(config) },
            ioDispatcher = get(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            mainDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        )
    }
    factory { ErrorSnackbarVisualsFactory(get(), get()) }
    factory { ErrorToastFactory(get(), get()) }
}

internal val gameOverlayModules: List<Module> = listOf(amaliaModule, overlayModule)
