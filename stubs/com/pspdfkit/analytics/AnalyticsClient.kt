// Stand-in for the PSPDFKit PDF SDK (not served): receives the SDK's analytics events.
package com.pspdfkit.analytics

import android.os.Bundle

interface AnalyticsClient {
    fun onEvent(event: String, bundle: Bundle?)
}
