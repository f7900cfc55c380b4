/*
 * Declares the single entry point that receives parsed push event data for dispatch.
 */
package nl.pellatix.edition.cloud.messaging.notifications.push

import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel

interface PushNotificationDispatcher {
    fun dispatch(notification: NotificationDomainModel.PushEventData)
}
