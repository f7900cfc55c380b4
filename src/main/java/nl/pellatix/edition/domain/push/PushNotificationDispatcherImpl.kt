/*
 * Shows a push event as a system notification: dispatch first has the channel manager ensure the
 * main channel, then has the injected builder turn the event into a platform Notification, posts
 * it through NotificationManagerCompat and finally reports it as shown to the tracker. The channel
 * step runs before posting so the notification has a channel to land in. Tracking runs only after
 * notify has returned without throwing.
 */
package nl.pellatix.edition.domain.push

import android.annotation.SuppressLint
import android.app.Notification

import androidx.core.app.NotificationManagerCompat

import javax.inject.Inject

import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel
import nl.pellatix.edition.cloud.messaging.notifications.helper.NotificationBuilder
import nl.pellatix.edition.cloud.messaging.notifications.push.PushNotificationChannelManager
import nl.pellatix.edition.cloud.messaging.notifications.push.PushNotificationDispatcher
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper

class PushNotificationDispatcherImpl @Inject constructor(
    private val pushNotificationChannelManager: PushNotificationChannelManager,
    private val notificationManager: NotificationManagerCompat,
    private val pushNotificationTrackerHelper: PushNotificationTrackerHelper,
    private val notificationBuilder: NotificationBuilder,
) : PushNotificationDispatcher {
    override fun dispatch(notification: NotificationDomainModel.PushEventData) {
        pushNotificationChannelManager.ensureMainChannel()
        val androidNotification = notificationBuilder.buildNotification(notification)
        dispatchAndroidNotification(notification, androidNotification)
    }

    @SuppressLint("MissingPermission")
    private fun dispatchAndroidNotification(
        notification: NotificationDomainModel.PushEventData,
        androidNotification: Notification,
    ) {
        // The id is the event's sentTime converted to an Int, and posting with an id that is
        // already on screen replaces that notification instead of adding a second one.
        notificationManager.notify(
            notification.sentTime.toInt(),
            androidNotification
        )

        pushNotificationTrackerHelper.trackNotificationShown(notification)
    }
}
