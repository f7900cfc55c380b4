/*
 * Forwards an event string, together with the injected Context, to UsabillaUtils.sendEvent and
 * adds nothing else.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker

import android.content.Context

import javax.inject.Inject

import nl.pellatix.edition.usabilla.UsabillaUtils

class UsabillaTracker @Inject constructor(
    private val context: Context
) {

    fun trackUsabillaEvent(event: String) {
        UsabillaUtils.sendEvent(context, event)
    }
}
