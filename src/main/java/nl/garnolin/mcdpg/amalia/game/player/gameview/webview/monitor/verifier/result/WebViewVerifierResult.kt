package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result

/**
 * What a check of a loaded game web page found.
 */
sealed interface WebViewVerifierResult
