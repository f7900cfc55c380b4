/*
 * Maps each incoming RemoteMessage once through NotificationModelMapper and sends the result to
 * exactly one receiver, chosen by its kind. The dispatcher holds no state of its own; its effects
 * land in the push dispatcher, the repository or the log.
 */
package nl.pellatix.edition.cloud.messaging.notifications

import com.google.firebase.messaging.RemoteMessage
import com.q42.tolbaaken.Tolbaaken

import javax.inject.Inject

import nl.pellatix.edition.cloud.messaging.data.MobileEditionPublishRepository
import nl.pellatix.edition.cloud.messaging.data.MobileEditionPublishedInfo
import nl.pellatix.edition.cloud.messaging.mapper.NotificationModelMapper
import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel
import nl.pellatix.edition.cloud.messaging.notifications.push.PushNotificationDispatcher

/**
 * Reads each received cloud message and hands it on by kind: a push event is shown as a
 * notification, a published edition is stored for its observers, anything else is only logged.
 */
class CloudMessagesDispatcher @Inject constructor(
    private val notificationModelMapper: NotificationModelMapper,
    private val pushNotificationDispatcher: PushNotificationDispatcher,
    private val mobileEditionPublishRepository: MobileEditionPublishRepository,
) {
    /**
     * Runs once per received message, and nothing is returned to the caller.
     */
    fun dispatch(remoteMessage: RemoteMessage) {
        // The when covers all three kinds of the sealed model, so a new kind needs its own branch
        // here. An EditionPublished is copied into MobileEditionPublishedInfo, with id becoming
        // editionId, and its destination is never read.
        when (val notification = notificationModelMapper.map(remoteMessage)) {
            is NotificationDomainModel.PushEventData -> pushNotificationDispatcher.dispatch(notification)
            is NotificationDomainModel.EditionPublished -> mobileEditionPublishRepository.setLastEditionPublishInfo(
                MobileEditionPublishedInfo(
                    editionId = notification.id,
                    eventTitle = notification.title,
                    url = notification.url,
                    eventMessage = notification.message,
                )
            )
            is NotificationDomainModel.InvalidNotification -> Tolbaaken.w("Ignoring cloud message: ${notification.rawMessage}")
        }
    }
}
