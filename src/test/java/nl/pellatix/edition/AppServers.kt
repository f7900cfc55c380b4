/*
 * Points the next application's BFF, media and paywall servers at one MockWebServer: a lifecycle
 * callback registered at construction writes the hosts into the app's host preferences and creates
 * the paywall SDK instance just before onCreate. close unregisters the callback and drops that
 * instance, so the next test starts without either.
 */
package nl.pellatix.edition

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.pellatix.temptationsdk.Temptation
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import nl.pellatix.network.httpnetwork.ApiHostRepoSharedPrefs
import okhttp3.mockwebserver.MockWebServer

/**
 * The app that starts next finds its servers on this machine, at [server], from its start on (it makes its API clients
 * and installs the media SDK then): the BFF and the media SDK's servers in its host settings, as the launcher keeps
 * them, and the paywall server, which the app takes from a fixed resource: the paywall SDK keeps the first instance it
 * is asked for, this one, made before the app asks. [close] after the test.
 */
class AppServers(server: MockWebServer) : AutoCloseable {
    // The registry holds its callbacks weakly: the field keeps this one.
    private val servers = ApplicationLifecycleCallback { app, stage ->
        if (stage != ApplicationStage.PRE_ON_CREATE) return@ApplicationLifecycleCallback
        // Written at PRE_ON_CREATE, before onCreate builds the API clients from these settings.
        ApiHostRepoSharedPrefs(app.getSharedPreferences("HostSharedPrefs", 0)).apply {
            bffBaseHost = server.url("/").toString()
            amaliaBaseHost = server.url("/").toString()
        }
        // Made here so the SDK's single instance holds the mock server's URL; the app's own later
        // request gets this instance back.
        Temptation.getInstance(TemptationInitBundle(app, server.url("/").toString()))
    }

    init {
        // Drops any instance left by an earlier test, so the callback's call creates a new one.
        Temptation.cleanInstance()
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(servers)
    }

    override fun close() {
        ApplicationLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(servers)
        Temptation.cleanInstance()
    }

    companion object {
        /** The paywall server's answer for a zone that shows the reader no paywall. */
        const val NO_PAYWALL = """{"reduced":false,"tracking":{"id":"t"},"auth":"anonymous","templates":[]}"""
    }
}
