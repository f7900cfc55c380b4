// Stand-in for the Piano/Cxense SDK (not served here; the tree holds some of its model classes): the audience service is not rebuilt. Events are kept in a local queue and never sent, identities are made on the device, and lookups that need the service answer with an error.
package io.piano.android.cxense

import java.util.concurrent.TimeUnit

class CxenseConfiguration {
    var credentialsProvider: CredentialsProvider? = null
    /**
     * Only stored: nothing here dispatches on it, unlike the Cxense SDK, which sends queued events
     * at this period.
     */
    var dispatchPeriodMillis: Long = 300_000
        private set
    val consentSettings = ConsentSettings()

    fun dispatchPeriod(period: Long, unit: TimeUnit) = apply { dispatchPeriodMillis = unit.toMillis(period) }

    class ConsentSettings {
        var consentRequired = false
            private set
        var pvAllowed = false
            private set
        var segmentAllowed = false
            private set
        var adAllowed = false
            private set
        var recsAllowed = false
            private set

        fun consentRequired(value: Boolean) = apply { consentRequired = value }
        fun pvAllowed(value: Boolean) = apply { pvAllowed = value }
        fun segmentAllowed(value: Boolean) = apply { segmentAllowed = value }
        fun adAllowed(value: Boolean) = apply { adAllowed = value }
        fun recsAllowed(value: Boolean) = apply { recsAllowed = value }
    }
}
