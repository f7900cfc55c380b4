/*
 * Declares the Koin dependency graph for the games destination player as three modules that are
 * exported together as one list. The first module looks up the registered player module once and
 * exposes its settings. The second module builds the data-layer providers and converters. The
 * third builds the view model, tracker factory, theme and error UI helpers, and the activity
 * result contract, and it draws on types from the first two. The view model and the tracker
 * factory both need a GamePlayerConfig supplied at resolution time.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.di

import nl.garnolin.mcdpg.amalia.destination.games.player.AmaliaDestinationGamesPlayerModule
import nl.garnolin.mcdpg.amalia.destination.games.player.AmaliaDestinationGamesPlayerSettings
import nl.garnolin.mcdpg.amalia.destination.games.player.data.AmaliaGameConfigFactory
import nl.garnolin.mcdpg.amalia.destination.games.player.data.GameDeviceIdProvider
import nl.garnolin.mcdpg.amalia.destination.games.player.data.converter.GamePublicationProgressConverter
import nl.garnolin.mcdpg.amalia.destination.games.player.data.converter.GamePublicationResultConverter
import nl.garnolin.mcdpg.amalia.destination.games.player.data.converter.GameStatusDataConverter
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.GamesDestinationPlayerAuthFactory
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.GamesDestinationPlayerTracker
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.GamesDestinationPlayerViewModel
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.error.snackbar.ErrorSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.error.toast.ErrorToastFactory
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.GamePlayerConfig
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory.AmaliaGamesDestinationPlayerFactory
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory.AmaliaGamesDestinationPlayerResultContract
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.GameDestinationPlayerThemeProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val amaliaModule = module {
    // Resolved once and then cached; if the registry has no entry for this class, the null result
    // raises an IllegalStateException naming the class.
    single {
        get<AmaliaModuleRegistry>().get(AmaliaDestinationGamesPlayerModule::class) as AmaliaDestinationGamesPlayerModule?
            ?: error("No module registered for ${AmaliaDestinationGamesPlayerModule::class}")
    }
    // A factory rereads the settings from the cached module on every injection rather than holding
    // its own copy.
    factory {
        get<AmaliaDestinationGamesPlayerModule>().settings
    }
}

private val dataModule = module {
    factory {
        GameDeviceIdProvider(
            deviceIdProvider = get()
        )
    }
    factory {
        AmaliaGameConfigFactory(
            module = get(),
            stringProvider = get(),
            gameDeviceIdProvider = get()
        )
    }
    factory {
        GameStatusDataConverter()
    }
    // Each converter gets its own fresh GameStatusDataConverter, because that converter is
    // declared as a factory.
    factory {
        GamePublicationResultConverter(
            statusDataConverter = get()
        )
    }
    factory {
        GamePublicationProgressConverter(
            statusDataConverter = get()
        )
    }
}

private val viewModule = module {
    // Theme data comes from the settings factory above, so it reflects the registered module's
    // settings at the moment of resolution.
    factory {
        GameDestinationPlayerThemeProvider(
            context = get(),
            themeData = get<AmaliaDestinationGamesPlayerSettings>().themeData
        )
    }
    // Callers must pass a GamePlayerConfig through parametersOf when resolving, or the
    // destructured parameter fails. Every other argument comes from the graph.
    factory { (config: GamePlayerConfig) ->
        GamesDestinationPlayerViewModel(
            config = config,
            repository = get(),
            gameConfigFactory = get(),
            markRecentlyPlayedGameUsecase = get(),
            updateGamePlayerStateUsecase = get(),
            clearGamePlayerStateUsecase = get(),
            feedbackRequestStateUsecase = get(),
            gamePublicationResultRepository = get(),
            gamePublicationResultConverter = get(),
            gamePublicationProgressRepository = get(),
            gamePublicationProgressConverter = get(),
            trackerFactory = get {
                // Forwards the same config to the tracker factory below, whose definition also
                // destructures a GamePlayerConfig and so cannot be resolved without it.
                parametersOf(config)
            },
            gamesReporting = get(),
            ioDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            mainDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        )
    }
    factory { (config: GamePlayerConfig) ->
        GamesDestinationPlayerTracker.Factory(
            config = config,
            eventFactory = get(),
            dispatcher = get()
        )
    }
    factory {
        ErrorSnackbarVisualsFactory(
            visualsFactory = get(),
            stringProvider = get(),
        )
    }
    factory {
        ErrorToastFactory(
            context = get(),
            stringProvider = get()
        )
    }
    factory {
        GamesDestinationPlayerAuthFactory()
    }
    factory {
        AmaliaGamesDestinationPlayerFactory()
    }
    // Receives a fresh AmaliaGamesDestinationPlayerFactory from the definition just above.
    factory {
        AmaliaGamesDestinationPlayerResultContract(
            gamesDestinationPlayerFactory = get()
        )
    }
}

/**
 * All three modules are loaded as a unit, since viewModule resolves the settings, converters and
 * config factory declared in the other two.
 */
val gamesDestinationPlayerModules = listOf(
    amaliaModule, dataModule, viewModule
)
