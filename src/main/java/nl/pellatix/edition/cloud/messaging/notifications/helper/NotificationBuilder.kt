/*
 * Declares a single conversion from push event data into an Android platform Notification object.
 */
package nl.pellatix.edition.cloud.messaging.notifications.helper

import android.app.Notification

import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel

interface NotificationBuilder {
    fun buildNotification(
        notification: NotificationDomainModel.PushEventData
    ): Notification
}
