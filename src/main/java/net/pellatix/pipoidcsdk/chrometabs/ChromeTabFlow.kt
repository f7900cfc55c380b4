package net.pellatix.pipoidcsdk.chrometabs

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Class which can be used to retrieve all events from the ChromeTabs API
 * @param context Context used to bind the Custom Tabs service
 * @param loginUrl The url which will be opened inside a Chrome Tab
 * @param colorRes Colour in which the chrometabs are opened
 */
internal class ChromeTabFlow(
    private val context: Context,
    private val loginUrl: String,
    private val colorRes: Int
) {


    /**
     * Flow which will provide ChromeTabs(ChromeTabIntent) and events which occur inside the ChromeTabs(Event)
     */
    fun customTabsSessionFlow(): Flow<ChromeTabResult> {
        // Emits one ChromeTabIntent once the service connects, then an Event for each navigation
        // callback. The service stays bound until the collector cancels.
        return callbackFlow {

            val chromeTabsCallback = object : CustomTabsCallback() {
                override fun onNavigationEvent(
                    navigationEvent: Int,
                    extras: Bundle?
                ) {
                    super.onNavigationEvent(navigationEvent, extras)
                    // Only shown and hidden are mapped; every other navigation code is reported as
                    // IGNORED, so collectors must filter it out.
                    val event = when (navigationEvent) {
                        TAB_SHOWN -> ChromeTabResult.ChromeTabState.TAB_SHOWN
                        TAB_HIDDEN -> ChromeTabResult.ChromeTabState.TAB_CLOSED
                        else -> ChromeTabResult.ChromeTabState.IGNORED
                    }
                    // trySend never suspends the binder callback thread; an event is dropped if
                    // the channel is closed or full.
                    trySend(ChromeTabResult.Event(event))
                }
            }

            val chromeTabServiceConnection = object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(
                    name: ComponentName,
                    client: CustomTabsClient
                ) {
                    val session =
                        client.newSession(chromeTabsCallback)
                    // Warmup lets the browser prepare before the tab is launched.
                    client.warmup(0)

                    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(context, colorRes))
                        .setSecondaryToolbarColor(ContextCompat.getColor(context, colorRes))
                        .build()

                    val customTabIntent = CustomTabsIntent.Builder(session)
                        .setUrlBarHidingEnabled(true)
                        .setDefaultColorSchemeParams(colorSchemeParams)
                        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        .build().intent
                    customTabIntent.data = Uri.parse(loginUrl)
                    // CLEAR_TASK replaces the flags set by the builder rather than adding to them.
                    customTabIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Without a session, navigation events would never arrive, so no intent is
                    // emitted and the flow stays silent.
                    if (session != null) {
                        trySend(ChromeTabResult.ChromeTabIntent(customTabIntent))
                    }
                }

                override fun onServiceDisconnected(className: ComponentName?) {
                    // Nothing to do
                }
            }
            // With no preferred package list this returns the default Custom Tabs provider, or
            // null if none exists; then no binding is attempted and nothing is emitted.
            val packageName =
                CustomTabsClient.getPackageName(context, null)
            if (packageName != null) {
                CustomTabsClient.bindCustomTabsService(context, packageName, chromeTabServiceConnection)
            }
            awaitClose {
                // Unbinding on cancellation keeps the service connection from outliving the
                // collector.
                if (packageName != null) {
                    context.unbindService(chromeTabServiceConnection)
                }
            }
        }
    }
}
