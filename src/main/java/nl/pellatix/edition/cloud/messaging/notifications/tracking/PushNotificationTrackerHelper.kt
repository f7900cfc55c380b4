/*
 * Records push notification show and open events with the tracking manager. It also links an
 * opened notification back to its event data through the launching Intent. addDataToIntent stores
 * the PushEventData as a parcelable extra on an Intent. installAutoTrackingListener then checks
 * each newly created Activity's intent and sends an open event when that extra is present.
 */
package nl.pellatix.edition.cloud.messaging.notifications.tracking

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.q42.tolbaaken.Tolbaaken

import javax.inject.Inject
import javax.inject.Singleton

import nl.pellatix.common.ui.SimpleOnActivityCreatedCallback
import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager

@Singleton
class PushNotificationTrackerHelper @Inject constructor(
    private val application: Application,
    private val tracker: TrackingManager
) {

    fun installAutoTrackingListener(app: Application) {
        Tolbaaken.d("installAutoTrackingListener")
        // Every activity creation is checked, so any activity started with an Intent carrying the
        // extra is tracked without tracking code of its own.
        app.registerActivityLifecycleCallbacks(object : SimpleOnActivityCreatedCallback() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                trackNotificationOpenedFromIntent(activity.intent)
            }
        })
    }

    fun trackNotificationShown(notification: NotificationDomainModel.PushEventData) {
        tracker.push.newPushShowEvent(
            notification.title,
            notification.message,
            notification.tags,
            notification.resNotificationId,
            notification.recoPushId
        )
    }

    fun trackNotificationOpened(notification: NotificationDomainModel.PushEventData) {
        tracker.push.newPushOpenEvent(
            notification.title,
            notification.message,
            notification.tags,
            notification.resNotificationId,
            notification.recoPushId
        )
    }

    /**
     * Check the intent for a saved tracking event and dispatch it.
     */
    fun trackNotificationOpenedFromIntent(intent: Intent) {
        // An intent without the extra yields null, so nothing is tracked.
        getNotificationFromIntent(intent)?.let(::trackNotificationOpened)
    }

    fun addDataToIntent(notification: NotificationDomainModel.PushEventData, intent: Intent) {
        intent.putExtra(INTENT_DATA_KEY, notification)
    }

    private fun getNotificationFromIntent(intent: Intent?): NotificationDomainModel.PushEventData? =
    // The intent was marked with [INTENT_DATA_KEY],
    // because it came from a notification
        intent?.apply {
            // Sets the class loader so the extras bundle can unparcel the PushEventData class;
            // without it, reading the extra can fail to find the class.
            setExtrasClassLoader(NotificationDomainModel.PushEventData::class.java.classLoader)
        }?.getParcelableExtra(INTENT_DATA_KEY)

    companion object {
        private const val INTENT_DATA_KEY = "notification_data"
    }
}
