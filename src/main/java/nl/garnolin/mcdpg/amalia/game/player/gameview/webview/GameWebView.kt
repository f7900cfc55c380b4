/*
 * Hosts a game web page in a Compose WebView and carries events both ways between the app and the
 * page. When the native view is created it is stored in state, configured, and given a listener
 * that passes each received event to the view model and then to onGameEventReceived, which turns
 * it into GameWebViewEvent callbacks. When the client reports a finished page load, a fixed set of
 * initial events is published. EventTransmitter, keyed on the stored view, collects published
 * batches, sends each event to the page and marks the batch consumed. The PGSDK version reported
 * by the page decides whether legacy link and share events are acted on.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview

import android.webkit.WebView

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb

import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.PgsdkStartParamsProvider
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.PgsdkVersion
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.ReceivableGameEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.TransmittableGameEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.theme.LocalGameContainerColors
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.GameWebPageMonitor
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Creates a composable that displays internet game content in a webview.
 * It monitors the communication between the app player and the game, and takes care
 * of initial setting for the game, as well as passing events between the app player and the game.
 * The app is able to communicate with the game by recording and transmitting these game events.
 *
 * @param config game config
 * @param gameEventPublisher the transmitter of events from app to game
 * @param onWebViewEvent called when game related event occurs (e.g. game loaded)
 * @param onWebViewError called when the game web page fails to load
 * @param viewModel view model of internet game content composable
 * @param webViewClientProvider provider of both [com.google.accompanist.web.AccompanistWebViewClient] and
 * [com.google.accompanist.web.AccompanistWebChromeClient]
 * @param pgsdkStartParamsProvider provides the params needed by PGSDK to properly start the game
 */
@Composable
internal fun GameWebView(
    config: AmaliaGameConfig,
    gameEventPublisher: TransmittableGameEventPublisher,
    modifier: Modifier = Modifier,
    onWebViewEvent: (GameWebViewEvent) -> Unit,
    onWebViewError: (GameWebPageMonitor.GameWebPageLoadedMonitorException) -> Unit,
    viewModel: GameWebViewViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()) { parametersOf(config) },
    webViewClientProvider: GameWebViewClientProvider =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    pgsdkStartParamsProvider: PgsdkStartParamsProvider =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get { parametersOf(config) },
) {
    // Stays Unknown until the page answers RequestPgsdkVersion; onGameEventReceived reads it to
    // decide whether legacy GoToArticle and LegacyShare events are handled.
    var pgsdkVersion by remember { mutableStateOf<PgsdkVersion>(PgsdkVersion.Unknown) }
    // Null until onCreated runs; setting it changes the key of EventTransmitter's LaunchedEffect,
    // so collection restarts with the live view.
    var webView by remember { mutableStateOf<WebView?>(null) }
    // Read during composition because the onCreated lambda cannot read composition locals; the
    // captured color is applied when the native view is created.
    val idleBackgroundColor = LocalGameContainerColors.current.idleContainerBackground
    // Captured here because isSystemInDarkTheme is composable and cannot be called from the
    // page-load callback that builds HostInfo.
    val isDarkTheme = isSystemInDarkTheme()

    EventTransmitter(
        webView = webView,
        gameEventPublisher = gameEventPublisher,
        viewModel = viewModel,
    )

    // Publishing only queues the events on the publisher; EventTransmitter sends them to the page.
    // The order is fixed: version request, app flag, host info with the theme, then InitGame with
    // the start params.
    fun transmitInitialEvents(
        isDarkTheme: Boolean,
        gameEventPublisher: TransmittableGameEventPublisher,
        pgsdkStartParamsProvider: PgsdkStartParamsProvider,
    ) {
        listOf(
            TransmittableGameEvent.RequestPgsdkVersion,
            TransmittableGameEvent.SetIsApp,
            TransmittableGameEvent.HostInfo(isDarkMode = isDarkTheme),
            TransmittableGameEvent.InitGame(pgsdkStartParamsProvider.params),
        ).forEach { gameEventPublisher.publish(it) }
    }

    // onCreated runs when the native view is made, while onPageLoadFinished runs each time the
    // client reports a finished load. After a Refresh reload, the initial events are published
    // again.
    WebView(
        modifier = modifier
            .fillMaxHeight(),
        state = rememberWebViewState(url = config.meta.url),
        captureBackPresses = false,
        onCreated = { nativeWebView ->
            webView = nativeWebView
            nativeWebView.setBackgroundColor(idleBackgroundColor.toArgb())
            nativeWebView.setupGameRequiredConfig()
            nativeWebView.setupGameEventListener {
                // The view model sees every received event, including Unknown, before it is
                // mapped.
                viewModel.onPgsdkEventReceived(it)
                // pgsdkVersion is a state delegate, so this reads its value when the event
                // arrives, not when the listener was set up.
                onGameEventReceived(
                    event = it,
                    currentVersion = pgsdkVersion,
                    onWebViewEvent = onWebViewEvent,
                    onReload = { nativeWebView.reload() },
                    onPgsdkVersion = { pgsdkVersion = it },
                )
            }
            viewModel.onGameWebViewCreated(nativeWebView)
        },
        client = webViewClientProvider.getWebViewClient(
            onPageLoadFinished = { nativeWebView ->
                viewModel.onGameWebPageLoaded(webView = nativeWebView, onError = onWebViewError)
                transmitInitialEvents(isDarkTheme, gameEventPublisher, pgsdkStartParamsProvider)
                onWebViewEvent(GameWebViewEvent.GameLoaded)
            },
        ),
        chromeClient = webViewClientProvider.webChromeClient,
    )
}

/**
 * Sends pending publisher events to the page once a native view exists.
 */
@Composable
private fun EventTransmitter(
    webView: WebView?,
    gameEventPublisher: TransmittableGameEventPublisher,
    viewModel: GameWebViewViewModel,
) {
    LaunchedEffect(webView) {
        // Batches that arrive while webView is null or empty are skipped without calling
        // markConsumed.
        gameEventPublisher.events
            .collect { events ->
                if (webView == null || events.isEmpty()) return@collect
                log("PGSDK Transmitting events: $events")
                // Events go to the page in list order, and each one is also reported to the view
                // model after it is sent.
                for (event in events) {
                    webView.transmitGameEvent(event)
                    viewModel.onPgsdkEventSent(event)
                }
                // Called only after the whole batch has been sent.
                gameEventPublisher.markConsumed()
            }
    }
}

/**
 * Pure mapping from a received event to a callback; it holds no state of its own, so the caller
 * supplies the current version and the reload and version-update actions.
 */
@VisibleForTesting
internal fun onGameEventReceived(
    event: ReceivableGameEvent,
    currentVersion: PgsdkVersion,
    onWebViewEvent: (GameWebViewEvent) -> Unit,
    onReload: () -> Unit,
    onPgsdkVersion: (PgsdkVersion) -> Unit,
) {
    when (event) {
        is ReceivableGameEvent.PgsdkVersionResponse -> onPgsdkVersion(event.version)
        is ReceivableGameEvent.GameStarted -> onWebViewEvent(GameWebViewEvent.InGameStarted)
        is ReceivableGameEvent.Completed -> onWebViewEvent(GameWebViewEvent.InGameCompleted)
        is ReceivableGameEvent.OpenLink -> onWebViewEvent(GameWebViewEvent.OpenLink(event.url))
        is ReceivableGameEvent.GoToArticle -> {
            // Example: GoToArticle with the version still Unknown becomes OpenLink(url). Once a
            // version response has arrived, the event is dropped.
            if (currentVersion == PgsdkVersion.Unknown) {
                onWebViewEvent(GameWebViewEvent.OpenLink(event.url))
            }
        }
        is ReceivableGameEvent.Refresh -> onReload()
        is ReceivableGameEvent.LegacyShare -> {
            // Same gate as GoToArticle: a legacy share is acted on only while no PGSDK version is
            // known.
            if (currentVersion == PgsdkVersion.Unknown) {
                // LegacyShare carries no share config, so an empty map stands in for it.
                onWebViewEvent(GameWebViewEvent.Share(event.text, emptyMap()))
            }
        }
        is ReceivableGameEvent.Share -> onWebViewEvent(GameWebViewEvent.Share(event.text, event.config))
        is ReceivableGameEvent.StartAdBreak -> onWebViewEvent(GameWebViewEvent.AdBreak(event.type))
        is ReceivableGameEvent.GameResult -> {
            // Result and progress events copy value, unit and rank across unchanged.
            onWebViewEvent(GameWebViewEvent.InGameResult(value = event.value, unit = event.unit, rank = event.rank))
        }
        is ReceivableGameEvent.GameProgress -> {
            onWebViewEvent(GameWebViewEvent.InGameProgress(value = event.value,
 unit = event.unit, rank = event.rank))
        }
        // Keeps the when exhaustive; unknown events have no effect beyond the view model call made
        // before this mapping.
        ReceivableGameEvent.Unknown -> {
            // do nothing on unknown event
        }
    }
}
