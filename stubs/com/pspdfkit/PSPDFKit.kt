// Stand-in for the PSPDFKit PDF SDK (a renderer sold by its maker, not served by any registry):
// the SDK's entry point, here only the registry of analytics clients the SDK reports to.
package com.pspdfkit

import com.pspdfkit.analytics.AnalyticsClient

object PSPDFKit {
    private val analyticsClients = mutableSetOf<AnalyticsClient>()

    /** Registers [client] for the SDK's events; a client is registered once. */
    @JvmStatic
    @Synchronized
    fun addAnalyticsClient(client: AnalyticsClient) {
        // Clients are only kept here: this stub never calls onEvent, unlike PSPDFKit.
        analyticsClients.add(client)
    }

}
