/*
 * Checks the local storage of a loaded game page by running a script in the web view and reading
 * back a JSON report with enabled, operational and size fields. verify turns the report into a
 * result and adds one exception for each rule broken. The call itself fails only when the report
 * can't be obtained or read, for example after the five-second timeout or when a field is missing.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier

import android.webkit.WebView
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.LocalStorageVerifiedResult
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.WebViewVerifierException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Checks the local storage of the game page: it must be enabled, keep what is written to it and
 * stay under the recommended size, or the game can't save its state.
 */
internal class LocalStorageVerifier : WebViewVerifier {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun verify(
        monitorSettings: AmaliaGameConfig.MonitorSettings,
        webView: WebView,
    ): AmaliaResult<LocalStorageVerifiedResult> =
        try {
            // Throws if the page returns no object, or if any of the three fields is missing or of
            // the wrong type; the catch below turns that into a Failure.
            val report = Json.parseToJsonElement(evaluate(webView)).jsonObject
            val result = LocalStorageVerifiedResult.Result(
                isEnabled = report.getValue("enabled").jsonPrimitive.boolean,
                isOperational = report.getValue("operational").jsonPrimitive.boolean,
                sizeInKb = report.getValue("sizeInKb").jsonPrimitive.double,
                maxRecommendedSizeInKb = MAX_RECOMMENDED_SIZE_IN_KB,
            )
            // Each rule is checked on its own. A page with storage disabled gets two exceptions,
            // because the script's test write then throws and operational stays false.
            val exceptions = buildList {
                if (!result.isEnabled) add(WebViewVerifierException("Local storage is not enabled"))
                if (!result.isOperational) add(WebViewVerifierException("Local storage does not keep what is written to it"))
                if (result.sizeInKb > result.maxRecommendedSizeInKb) {
                    add(WebViewVerifierException("Local storage holds ${result.sizeInKb} kB, more than ${result.maxRecommendedSizeInKb} kB"))
                }
            }
            // Problems found still count as a Success of the call, wrapping a verified Failure;
            // AmaliaResult.Failure means only that the check could not run.
            AmaliaResult.Success(
                when (exceptions.isEmpty()) {
                    true -> LocalStorageVerifiedResult.Success(result)
                    false -> LocalStorageVerifiedResult.Failure(result, exceptions)
                },
            )
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }

    /**
     * The page answers with its report as a JSON string, which the web view hands back encoded once
     * more.
     */
    private suspend fun evaluate(webView: WebView): String =
        withTimeout(5.seconds) {
            // On timeout, withTimeout throws a cancellation exception, which verify catches as an
            // Exception. The callback's later resume is then ignored by the cancelled
            // continuation.
            suspendCancellableCoroutine { continuation ->
                webView.evaluateJavascript(SCRIPT) { value -> continuation.resume(value) }
            }
        }.let { Json.parseToJsonElement(it).jsonPrimitive.content }

    private companion object {
        /**
         * 4096 kB, which is reached at 2,097,152 characters of keys and values.
         */
        const val MAX_RECOMMENDED_SIZE_IN_KB = 4096.0
        /**
         * Counts the characters of every key and value, doubles them as two bytes per UTF-16 code
         * unit and divides by 1024. For example, a key of 1 and a value of 2047 characters gives
         * 4096 bytes, which is 4 kB. The test key is removed before counting. Any exception leaves
         * operational false and the size as far as it was counted.
         */
        const val SCRIPT = """(function() {
            var enabled = typeof window.localStorage !== 'undefined' && window.localStorage !== null;
            var operational = false;
            var size = 0;
            try {
                var key = '__amalia_local_storage_check';
                localStorage.setItem(key, '1');
                operational = localStorage.getItem(key) === '1';
                localStorage.removeItem(key);
                for (var i = 0; i < localStorage.length; i++) {
                    var name = localStorage.key(i);
                    size += name.length + (localStorage.getItem(name) || '').length;
                }
            } catch (e) {}
            return JSON.stringify({enabled: enabled, operational: operational, sizeInKb: size * 2 / 1024});
        })()"""
    }
}
