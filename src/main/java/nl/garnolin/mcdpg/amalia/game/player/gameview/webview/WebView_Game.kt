/*
 * Extension functions that prepare a WebView for the game page and connect it in both directions.
 * Inbound events arrive through a JavaScript interface, and outbound events are injected as
 * script. Both bridge objects are resolved from the Koin root scope, so Koin must be started
 * before either call.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.JsPgsdkEventsListener
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.ReceivableGameEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.TransmittableGameEvent
import org.koin.core.parameter.parametersOf

@SuppressLint("SetJavaScriptEnabled")
internal fun WebView.setupGameRequiredConfig() {
    keepScreenOn = true
    // The page's scripts, and the bridge calls in both directions, depend on JavaScript being
    // enabled.
    settings.apply {
        domStorageEnabled = true
        javaScriptEnabled = true
    }
}

// Exposes the JS bridge the game page uses to send events to the app
internal fun WebView.setupGameEventListener(onEventListener: (ReceivableGameEvent) -> Unit) {
    // The listener is resolved with the callback as its parameter, and the page reaches it under
    // the name PgsdkEventBridge.
    addJavascriptInterface(
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope
            .get<JsPgsdkEventsListener> { parametersOf(onEventListener) },
        "PgsdkEventBridge"
    )
}

internal fun WebView.transmitGameEvent(event: TransmittableGameEvent) {
    // The script text for this event comes from GameJavascriptProvider; the null callback discards
    // the script's result.
    this.evaluateJavascript(
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope
            .get<GameJavascriptProvider>().getPostMessageJs(event),
        null
    )
}
