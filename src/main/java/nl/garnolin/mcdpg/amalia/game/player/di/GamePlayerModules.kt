/*
 * Koin wiring for the game player UI, split into small private modules and exposed together as
 * gameUiModules. The game player module is looked up once in the module registry and cached, and
 * its settings are read from it on each request. One qualified polymorphic Json instance is shared
 * by both game event mappers. Several factories need runtime values such as the game config or a
 * callback, so callers must supply them with parametersOf when resolving; GameContainerViewModel
 * passes its tracking callback on to a nested resolution.
 */
package nl.garnolin.mcdpg.amalia.game.player.di

import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.game.player.AmaliaGamePlayerModule
import nl.garnolin.mcdpg.amalia.game.player.AmaliaGamePlayerSettings
import nl.garnolin.mcdpg.amalia.game.player.gameview.ad.GameAdMediaSourceFactory
import nl.garnolin.mcdpg.amalia.game.player.gameview.ad.GameAdViewModel
import nl.garnolin.mcdpg.amalia.game.player.gameview.container.GameContainerViewModel
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaInGameStatusDataConverter
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.PgsdkStartParamsProvider
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.JsPgsdkEventsListener
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.JsPgsdkJsonSerialFormatFactory
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.ReceivableGameEventMapper
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.ReceivableGameEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.TransmittableGameEventMapper
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.AmaliaGamePlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.GamePlayerTracker
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.GameJavascriptProvider
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.GameWebViewClientProvider
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.GameWebViewViewModel
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.GameWebPageMonitor
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.AmaliaGameWebViewDebugRepository
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.GameWebViewDebugDataConverter
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.LocalStorageVerifier
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.ScreenshotVerifier
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.WebViewVerifier
import nl.garnolin.mcdpg.amalia.game.player.router.LinkRouter
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Contains specific graph variables for injecting game related Amalia types.
 */
private val amaliaModule =
    module {
        // Resolution fails with an IllegalStateException carrying the message below when the
        // registry holds nothing for this class. Because this is a single, the registry lookup
        // runs once and every later injection gets the same instance.
        single<AmaliaGamePlayerModule> {
            checkNotNull(get<AmaliaModuleRegistry>().get(AmaliaGamePlayerModule::class)) { "No module registered for ${AmaliaGamePlayerModule::class}" } as AmaliaGamePlayerModule
        }
        // Declared as a factory, so each injection reads the settings property again from the
        // cached module instead of keeping a copy.
        factory<AmaliaGamePlayerSettings> { get<AmaliaGamePlayerModule>().settings }
    }

private val serializationModule =
    module {
        factory<JsPgsdkJsonSerialFormatFactory> { JsPgsdkJsonSerialFormatFactory() }
        // The qualifier keeps this Json apart from any unqualified Json in the graph. The format
        // factory is created only when this single is first built, and its polymorphicJson is then
        // reused.
        single<Json>(AmaliaKoinQualifierGamePlayer.jsGamePolymorphicJson) { get<JsPgsdkJsonSerialFormatFactory>().polymorphicJson }
    }

private val gameAdModule =
    module {
        factory { GameAdMediaSourceFactory() }
        // The config is not in the graph; the caller must pass it as the first parameter, for
        // example parametersOf(config). The second argument is resolved from the graph.
        factory { (config: AmaliaGameConfig) -> GameAdViewModel(config, get()) }
    }

private val gameRouterModule =
    module {
        // The module comes from the registry-backed single above, so every router shares that
        // instance.
        factory { LinkRouter(get<AmaliaGamePlayerModule>(), AmaliaLifecycle) }
    }

private val gameViewModule =
    module {
        factory {
            // Both mappers get the same qualified Json single, so received and transmitted events
            // are handled with one serializer setup.
            ReceivableGameEventMapper(get(AmaliaKoinQualifierGamePlayer.jsGamePolymorphicJson))
        }
        factory {
            TransmittableGameEventMapper(get(AmaliaKoinQualifierGamePlayer.jsGamePolymorphicJson))
        }
        factory { (config: AmaliaGameConfig) -> PgsdkStartParamsProvider(config) }
        factory { GameJavascriptProvider(get()) }

        // The callback is given by the caller at resolution time. The two dispatchers are picked
        // by their qualifiers, main first and then io, in the order the constructor takes them.
        factory { (onEventReceived: (ReceivableGameEvent) -> Unit) ->
            JsPgsdkEventsListener(
                onEventReceived,
                get(),
                get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
                get(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            )
        }

        factory {
            val javascriptProvider = get<GameJavascriptProvider>()
            GameWebViewClientProvider(get(), javascriptProvider)
        }
        // Both values must be passed in this order. The tracking callback is forwarded through
        // parametersOf, so the nested definition receives it; the GamePlayerTracker.Factory
        // definition below takes exactly one such callback.
        factory { (config: AmaliaGameConfig, onTrackingEventReceived: (AmaliaGamePlayerTrackingEvent) -> Unit) ->
            GameContainerViewModel(
                config,
                get { parametersOf(onTrackingEventReceived) },
            )
        }
        // The delayed task factory is resolved from the graph, while the callback comes from the
        // caller or from the forwarding above.
        factory { (onTrackingEventReceived: (AmaliaGamePlayerTrackingEvent) -> Unit) ->
            GamePlayerTracker.Factory(
                onTrackingEventReceived,
                get<AmaliaDelayedLoopableTask.Factory>(),
            )
        }
        // Needs the config as a parameter; the main dispatcher is selected by qualifier.
        factory { (config: AmaliaGameConfig) ->
            GameWebViewViewModel(
                config,
                get(),
                get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }
    }

private val converterModule =
    module {
        // factoryOf builds the converter from its constructor reference and resolves each
        // constructor argument from the graph.
        factoryOf(::AmaliaInGameStatusDataConverter)
    }

private val monitorModule =
    module {
        // Each injection builds a new monitor with a new set of two verifiers. The bitmap logger
        // is read from the settings and so from the registered game player module.
        factory {
            GameWebPageMonitor(
                webViewVerifiers =
                    setOf<WebViewVerifier>(
                        LocalStorageVerifier(),
                        ScreenshotVerifier(
                            bitmapLogger = get<AmaliaGamePlayerSettings>().debugBitmapLogger,
                            mainDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
                            ioDispatcher = get(
AmaliaKoinQualifierUtilKotlin.ioDispatcher),
                        ),
                    ),
                debugRepository = get(),
                debugDataConverter = get(),
            )
        }
    }

private val debugModule =
    module {
        // The repository is a single, so every monitor shares one debug repository, while each
        // monitor gets its own converter.
        singleOf(::AmaliaGameWebViewDebugRepository)
        factoryOf(::GameWebViewDebugDataConverter)
    }

/**
 * Koin module definitions for the game UI (game module).
 */
val gameUiModules =
    listOf(
        amaliaModule,
        serializationModule,
        gameViewModule,
        gameAdModule,
        gameRouterModule,
        converterModule,
        monitorModule,
        debugModule,
    )
