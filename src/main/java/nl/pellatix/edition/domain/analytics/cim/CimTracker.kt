/*
 * Provides the CimAnalytics implementation, built from an Android context and a script id.
 */
package nl.pellatix.edition.domain.analytics.cim

import android.content.Context
import nl.pellatix.edition.domain.analytics.CimAnalytics

@Suppress("UNUSED_PARAMETER")
class CimTracker(context: Context, scriptId: String) : CimAnalytics {
    //TODO: Configure cim analytics

    override fun setNecessaryConsentGiven(consentsGiven: Boolean) {

    }
}
