/*
 * Hosts a game inside Compose by first showing a preroll ad and then a web view that runs the
 * game, driven by the state of a shared GameContainerViewModel. Events from the web view go
 * through handleEvent, which updates the view model and forwards matching AmaliaGameEvent values
 * to the caller. Events such as opening links, sharing and ad breaks are handled here instead. A
 * remembered TransmittableGameEventPublisher is shared between the web view and the rewarded
 * midroll ad, so the ad's outcome can be sent back into the running game. A completion screen is
 * shown over the game once the view model reports completion.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.container

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.game.player.gameview.ad.GameAdContainer
import nl.garnolin.mcdpg.amalia.game.player.gameview.ad.GameAdContainerEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.ad.GameAdType
import nl.garnolin.mcdpg.amalia.game.player.gameview.container.state.CompletedGame
import nl.garnolin.mcdpg.amalia.game.player.gameview.container.state.RewardedGameAd
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameException
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaInGameStatusDataConverter
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.ShareUrlBuilder
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.TransmittableGameEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.AmaliaGamePlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.GameWebView
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.GameWebViewEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.TransmittableGameEventPublisher
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.GameWebPageMonitor
import nl.garnolin.mcdpg.amalia.game.player.router.LinkRouter
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.ShareIntentRouter
import nl.garnolin.mcdpg.amalia.util.platform.logging.log
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * A Composable that internally handles the loading of the game, ad breaks, in-game events
 * and handling the mapping between web view events and game events.
 *
 * @param config The configuration of the game.
 * @param modifier The modifier to apply to this layout node.
 * @param onTrackEvent A callback that is invoked when the [GameContainer] triggers a tracking event
 * for analytics or diagnostic purposes. Example: can be used to send analytics
 * events such as impression loaded, ad start, ad complete, user interactions, etc.
 * @param onGameEvent The callback that will be triggered when an [AmaliaGameEvent] passes by.
 * @param viewModel The view model that will be used to handle the logic of the game.
 */
@Composable
internal fun GameContainer(
    config: AmaliaGameConfig,
    modifier: Modifier = Modifier,
    onTrackEvent: (AmaliaGamePlayerTrackingEvent) -> Unit,
    onGameEvent: (AmaliaGameEvent) -> Unit,
    viewModel: GameContainerViewModel = koinViewModel(
        scope = AmaliaKoinScopeProvider.get(),
        parameters = { parametersOf(config, onTrackEvent) }
    ),
    shareIntentRouter: ShareIntentRouter = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    gameLinkRouter: LinkRouter = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    inGameStatusDataConverter: AmaliaInGameStatusDataConverter = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
) {
    // Everything the private overload emits becomes a child of this Box, so the web view, the
    // midroll ad and the completion screen stack here, and each later one draws over the earlier
    // ones.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // While the preroll is active, the game web view is not composed at all. When the flag
        // turns false, the web view enters composition and starts loading only then.
        if (viewModel.state.isPrerollActive) {
            GameAdContainer(
                gameConfig = config,
                adType = GameAdType.Preroll,
                onEvent = { event ->
                    when (event) {
                        // The view model is told that the preroll started when the ad container
                        // first reports ready. Any ad events not matched here fall to the else
                        // branch and are ignored.
                        GameAdContainerEvent.FirstTimeReady -> {
                            viewModel.onPrerollStarted()
                        }
                        GameAdContainerEvent.Completed -> {
                            viewModel.onPrerollCompleted()
                        }
                        GameAdContainerEvent.Error -> {
                            viewModel.onPrerollError()
                        }
                        else -> Unit
                    }
                }
            )
        } else { //NOSONAR
            // This resolves to the private overload because no onTrackEvent is passed, and the
            // public function requires one.
            GameContainer(
                config = config,
                viewModel = viewModel,
                shareIntentRouter = shareIntentRouter,
                gameLinkRouter = gameLinkRouter,
                inGameStatusDataConverter = inGameStatusDataConverter,
                onGameEvent = onGameEvent
            )
        }
    }
}

@Composable
private fun GameContainer(
    config: AmaliaGameConfig,
    viewModel: GameContainerViewModel,
    shareIntentRouter: ShareIntentRouter,
    gameLinkRouter: LinkRouter,
    inGameStatusDataConverter: AmaliaInGameStatusDataConverter,
    onGameEvent: (AmaliaGameEvent) -> Unit
) {
    // Remembered so the same publisher survives recompositions. The web view receives it, and the
    // midroll reward callback publishes into the same instance.
    val messagePublisher = remember { mutableStateOf(TransmittableGameEventPublisher()) }
    // Read during composition because handleEvent runs later inside a callback, where
    // CompositionLocals cannot be read.
    val context = LocalContext.current
    GameWebView(
        config = config,
        gameEventPublisher = messagePublisher.value,
        onWebViewEvent = { event ->
            handleEvent(
                event = event,
                viewModel = viewModel,
                onGameEvent = onGameEvent,
                gameLinkRouter = gameLinkRouter,
                context = context,
                config = config,
                shareIntentRouter = shareIntentRouter,
                inGameStatusDataConverter = inGameStatusDataConverter
            )
        },
        onWebViewError = remember(onGameEvent) {
            { exception: GameWebPageMonitor.GameWebPageLoadedMonitorException ->
                onGameEvent(AmaliaGameEvent.Error(AmaliaGameException.GameWebViewError(exception)))
            }
        }
    )
    // The web view stays composed under the midroll ad, so the game keeps its page state during
    // the ad break.
    if (viewModel.state.isMidrollActive) {
        RewardedGameAd(
            config = config,
            onAdStarted = viewModel::onMidrollStarted,
            onAdReward = { eventRequestType ->
                messagePublisher.value.publish(
                    TransmittableGameEvent.AdBreakEnded(eventRequestType)
                )
                when (eventRequestType) {
                    TransmittableGameEvent.AdBreakEnded.Type.RewardGranted -> {
                        viewModel.onMidrollCompleted()
                    }
                    // A rejected reward both ends the midroll through onMidrollError and reports
                    // an AdRewardRejected error to the caller.
                    TransmittableGameEvent.AdBreakEnded.Type.RewardRejected -> {
                        viewModel.onMidrollError()
                        onGameEvent(
                            AmaliaGameEvent.Error(AmaliaGameException.GameException.AdRewardRejected)
                        )
                    }
                    else -> Unit
                }
            }
        )
    }
    // Inside this branch, isCompleted is always true, so CompletedGame always receives true here.
    if (viewModel.state.isCompleted) {
        CompletedGame(
            data = config.completedSuccess,
            isCompleted = viewModel.state.isCompleted,
            onClose = remember(onGameEvent) {
                {
                    // Closing the completion screen only emits Close. The view model is not told.
                    onGameEvent(AmaliaGameEvent.Close)
                }
            }
        )
    }
}

/**
 * Translates one GameWebViewEvent into view model calls and outgoing AmaliaGameEvents. Where both
 * happen, the view model is updated before the caller is notified.
 */
private fun handleEvent(
    event: GameWebViewEvent,
    viewModel: GameContainerViewModel,
    onGameEvent: (AmaliaGameEvent) -> Unit,
    gameLinkRouter: LinkRouter,
    context: Context,
    config: AmaliaGameConfig,
    shareIntentRouter: ShareIntentRouter,
    inGameStatusDataConverter: AmaliaInGameStatusDataConverter
) {
    when (event) {
        GameWebViewEvent.GameLoaded -> {
            // The view model is updated first so its state already reflects the loaded game when
            // the caller's GameLoaded handler runs.
            viewModel.onGameLoaded()
            onGameEvent(AmaliaGameEvent.GameLoaded)
        }
        GameWebViewEvent.InGameStarted -> {
            onGameEvent(AmaliaGameEvent.InGameStarted)
        }
        GameWebViewEvent.InGameCompleted -> {
            viewModel.onInGameCompleted()
            onGameEvent(AmaliaGameEvent.InGameCompleted)
        }
        is GameWebViewEvent.OpenLink -> {
            // Link opening goes straight to the router. No AmaliaGameEvent is emitted.
            gameLinkRouter.onOpenLink(event.url)
        }
        is GameWebViewEvent.Share -> {
            // The share intent is sent first, and the view model learns about the share only after
            // onShare returns.
            onShare(
                context = context,
                config = config,
                shareIntentRouter = shareIntentRouter,
                text = event.text,
                configParams = event.config
            )
            viewModel.onGameShare()
        }
        is GameWebViewEvent.AdBreak -> {
            // This only asks the view model for a midroll. Whether the ad appears depends on
            // state.isMidrollActive, which the composable reads.
            viewModel.onMidrollRequested()
        }
        is GameWebViewEvent.InGameResult -> {
            // If conversion fails, the exception is logged and the result is dropped, so the
            // caller receives neither a result nor an error event.
            try {
                val data = inGameStatusDataConverter.from(
                    value = event.value,
                    unit = event.unit,
                    rank = event.rank
                )
                onGameEvent(AmaliaGameEvent.InGameResult(data = data))
            } catch (e: Exception) {
                log("[GameContainer]", "Failed to convert InGameResult", t = e)
            }
        }
        is GameWebViewEvent.InGameProgress -> {
            // This uses the same converter and the same drop-on-failure handling as InGameResult,
            // but the outgoing event type differs.
            try {
                val data = inGameStatusDataConverter.from(
                    value = event.value,
                    unit = event.unit,
                    rank = event.rank
                )
                onGameEvent(AmaliaGameEvent.InGameProgress(data = data))
            } catch (e: Exception) {
                log("[GameContainer]", "Failed to convert InGameProgress", t = e)
            }
        }
        else -> Unit
    }
}

/**
 * Builds the shared text by appending the game's share URL to the text supplied by the game, then
 * hands it to the platform share router with the configured title.
 */
private fun onShare(
    context: Context,
    config: AmaliaGameConfig,
    shareIntentRouter: ShareIntentRouter,
    text: String,
    configParams: Map<String, String>
) {
    // For example, text "Score 5" becomes "Score 5", then a blank line, then the URL built from
    // config.share.url with the event's query parameters. A new ShareUrlBuilder is created for
    // each share.
    shareIntentRouter.share(
        context = context,
        text = text + "\n\n" + ShareUrlBuilder().build(url = config.share.url, queryParams = configParams)
,
        title = config.share.title
    )
}
