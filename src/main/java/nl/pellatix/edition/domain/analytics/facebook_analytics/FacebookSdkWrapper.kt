/*
 * Wraps the Facebook SDK so that callers get a ready logger and can change SDK settings without
 * handling the SDK's asynchronous start-up themselves. The app name and id are set at
 * construction. The SDK itself is started only when initJob is first read. That read launches
 * initializeAsync, whose Deferred finishes when the SDK's init callback hands back a logger. Every
 * public method blocks its thread on that same Deferred before it touches the SDK.
 */
package nl.pellatix.edition.domain.analytics.facebook_analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Multithreading-safe error-proofed dispatcher for AppEventsLogger and FacebookSdk functions.
 */
class FacebookSdkWrapper constructor(
    private val context: Context,
    facebookAppName: String,
    facebookAppId: String,
    private val isMarketingConsentGiven: Boolean
) {

    /**
     * These run eagerly at construction, before initJob can be read, so the SDK has its name and
     * id before sdkInitialize is called.
     */
    init {
        logd("FacebookSdk.setApplicationName: $facebookAppName")
        FacebookSdk.setApplicationName(facebookAppName)

        logd("FacebookSdk.setApplicationId: $facebookAppId")
        FacebookSdk.setApplicationId(facebookAppId)
    }

    /**
     * Initialize Facebook on first use and return the logger.
     */
    private val initJob: Deferred<AppEventsLogger> by lazy { runBlocking { initializeAsync() } }

    /**
     * The first caller to reach initJob starts initialization. Later callers await the same
     * Deferred, so initialization never runs twice.
     */
    suspend fun getLogger(): AppEventsLogger {
        logd("await logger")

        val result = initJob.await()
        logd("await logger done")

        return result
    }

    /**
     * Because of Dispatchers.Unconfined, async runs on the caller's thread until it suspends. The
     * lazy runBlocking therefore returns the Deferred at once, without waiting for the SDK.
     */
    private suspend fun initializeAsync(): Deferred<AppEventsLogger> =
        CoroutineScope(Dispatchers.Unconfined).async {
            suspendCancellableCoroutine { cont ->
                try {
                    logd("sdkInitialize()")
                    // The consent flags are applied inside the callback and before newLogger, so
                    // the logger is only created after both follow isMarketingConsentGiven.
                    FacebookSdk.sdkInitialize(context) {
                        logd("fullyInitialize()")
                        FacebookSdk.fullyInitialize()

                        logd("setAutoLogAppEventsEnabled($isMarketingConsentGiven)")
                        FacebookSdk.setAutoLogAppEventsEnabled(isMarketingConsentGiven)

                        logd("setAdvertiserIDCollectionEnabled($isMarketingConsentGiven)")
                        FacebookSdk.setAdvertiserIDCollectionEnabled(isMarketingConsentGiven)

                        logd("AppEventsLogger.newLogger()")
                        val logger = AppEventsLogger.newLogger(context)

                        cont.resume(logger)
                    }
                } catch (e: Exception) {
                    // An exception thrown synchronously by sdkInitialize fails the Deferred, so
                    // every later await rethrows it.
                    cont.resumeWithException(e)
                }
            }
        }

    /**
     * Try executing the given lambda once the Facebook SDK has initialized.
     */
    private suspend fun onceInitialized(block: () -> Unit) {
        logd("await")
        // If initialization failed, this await throws before block runs, and the try below does
        // not catch it.
        initJob.await()

        logd("onceInitialized -> running lambda")
        try {
            block()
        } catch (e: Exception) {
            Log.e("FacebookTracker", e.message, e)
        }
    }

    fun setAutoLogAppEventsEnabled(enabled: Boolean) {
        runBlocking {
            onceInitialized {
                // Calls the SDK only when the value differs; for example, passing true while it is
                // already true does nothing.
                if (FacebookSdk.getAutoLogAppEventsEnabled() != enabled) {
                    logd("setAutoLogAppEventsEnabled($enabled)")
                    FacebookSdk.setAutoLogAppEventsEnabled(enabled)
                }
            }
        }
    }

    fun setAdvertiserIdCollectionEnabled(enabled: Boolean) {
        runBlocking {
            onceInitialized {
                if (FacebookSdk.getAdvertiserIDCollectionEnabled() != enabled) {
                    logd("setAdvertiserIDCollectionEnabled($enabled)")
                    FacebookSdk.setAdvertiserIDCollectionEnabled(enabled)
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the logger exists, then returns that same shared logger.
     */
    fun logEvent(key: String?, bundle: Bundle): AppEventsLogger {
        return runBlocking {
            val logger = getLogger()
            logd("getLogger().logEvent($key, $bundle)")
            logger.logEvent(key, bundle)
            logger
        }
    }

    private fun logd(message: String, exception: Throwable? = null) {
        if (DEBUG) {
            // Logs only when DEBUG is true. The placeholder exception makes Log.e print a stack
            // trace of the call site.
            val fixedException = exception ?: RuntimeException("-")
            Log.e(TAG, message, fixedException)
        }
    }

    companion object {
        private const val DEBUG = false
        private const val TAG = "FacebookSdkWrapper"
    }
}
