/*
 * Implements the tracker contract by forwarding every call unchanged to a FirebaseAnalytics
 * instance. That instance is taken from FirebaseAnalytics.getInstance(context) unless one is
 * passed to the constructor.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

@SuppressLint("all")
class FirebaseAnalyticsTracker(
    private val context: Context,
    private val firebaseTracker: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
) : AnalyticsTracker {

    override fun setUserProperty(key: String, value: String) {
        firebaseTracker.setUserProperty(key, value)
    }

    override fun logEvent(key: String, data: Bundle?) {
        firebaseTracker.logEvent(key, data)
    }
}
