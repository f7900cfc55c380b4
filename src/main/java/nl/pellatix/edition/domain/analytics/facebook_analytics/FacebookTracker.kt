/*
 * Receives Tag Manager event maps published on the transmitter's shared subject, keeps only log
 * events, copies their entries into a Bundle of strings and forwards them to the SDK wrapper while
 * consent is held. The subscription is made at construction, disposed on every activity pause and
 * renewed on every resume. Consent is kept locally and pushed to the wrapper only when it changes.
 */
package nl.pellatix.edition.domain.analytics.facebook_analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import io.reactivex.disposables.Disposable
import nl.pellatix.edition.domain.analytics.FacebookAnalytics
import nl.pellatix.edition.domain.analytics.facebook_analytics.FacebookEventTransmitter.Companion.facebookSubject

/**
 * Subscribes to the [FacebookEventTransmitter] which allows to
 * track the events from the Tag Manager without having a concrete reference to it.
 */
class FacebookTracker(
    private val context: Context,
    facebookAppId: String,
    facebookAppName: String,
    isMarketingConsentGiven: Boolean
) : FacebookAnalytics {

    private val facebookSdkWrapper: FacebookSdkWrapper = FacebookSdkWrapper(
        context,
        facebookAppName,
        facebookAppId,
        isMarketingConsentGiven
    )

    private var subjectDisposable: Disposable? = null

    private var isConsentGiven = isMarketingConsentGiven

    init {
        subjectDisposable = facebookSubject.subscribe { track(it) }

        registerLifecycleForDispose()
    }

    private fun track(map: MutableMap<String, Any>) {
        // The match is exact, so maps with no method key or another value are ignored.
        if (map[METHOD] == LOG_EVENT) {
            trackEvent(map)
        }
    }

    private fun trackEvent(map: MutableMap<String, Any>) {
        // Consent starts as the value the constructor received, so events are dropped until
        // consent is given.
        if (!isConsentGiven) {
            return
        }
        // Removing the key keeps it out of the bundle; this mutates the published map itself.
        map.remove(METHOD)
        val bundle = Bundle()
        val entryIterator = map.entries.iterator()
        while (entryIterator.hasNext()) {
            val (key, value1) = entryIterator.next()
            // Each value is stored by its string form, so an Int 3 becomes "3"; the event name is
            // copied too.
            bundle.putString(key, value1.toString())
        }
        // A map without an event name passes null here.
        facebookSdkWrapper.logEvent(map[EVENT_NAME]?.toString(), bundle)
    }

    override fun setMarketingConsent(isMarketingConsentGiven: Boolean) {
        // Repeating the current value makes no SDK calls.
        if (this.isConsentGiven != isMarketingConsentGiven) {
            this.isConsentGiven = isMarketingConsentGiven
            facebookSdkWrapper.setAdvertiserIdCollectionEnabled(isMarketingConsentGiven)
            facebookSdkWrapper.setAutoLogAppEventsEnabled(isConsentGiven)
        }
    }

    private fun registerLifecycleForDispose() {
        // Throws ClassCastException if the application context is not an Application.
        val app = context.applicationContext as Application

        app.registerActivityLifecycleCallbacks(
            object : ActivityLifecycleAdapter() {
                override fun onActivityPaused(activity: Activity) {
                    // PublishSubject does not replay, so events published while paused are lost.
                    subjectDisposable?.dispose()
                }

                override fun onActivityResumed(activity: Activity) {
                    // Resubscribes on every resume, disposing any previous subscription first.
                    subjectDisposable?.dispose()
                    subjectDisposable = facebookSubject.subscribe { track(it) }
                }
            }
        )
    }

    private companion object {

        const val METHOD = "method"

        const val LOG_EVENT = "logevent"

        const val EVENT_NAME = "event_name"
    }
}
