/*
 * Provides an analytics setup entry point whose setup body is empty.
 */
package nl.pellatix.edition.entertainment

import android.content.Context

object AmaliaAnalyticsConfiguration {

    fun setup(context: Context) {
    }
}
