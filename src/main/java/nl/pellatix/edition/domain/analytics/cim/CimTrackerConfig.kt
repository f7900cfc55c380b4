package nl.pellatix.edition.domain.analytics.cim

import android.content.Context

/**
 * getUserAgent always returns null; its inferred return type is Nothing?, so callers can only get
 * null back.
 */
object CimTrackerConfig {
    //TODO: return browser user-agent string by implementing config
    fun getUserAgent(context: Context) = null
}
