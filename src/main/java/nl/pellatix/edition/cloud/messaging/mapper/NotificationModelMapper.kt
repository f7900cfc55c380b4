/*
 * Turns an incoming Firebase message into a notification domain model. It first flattens the
 * message data into a RemoteCloudMessageDto, then classifies the target url that getUrl picks. A
 * message that matches no target, or whose matching parser rejects it, becomes an
 * InvalidNotification carrying the DTO's text.
 */
package nl.pellatix.edition.cloud.messaging.mapper

import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import nl.pellatix.common.network.isValidWebUrl
import nl.pellatix.common.utils.Mapper
import nl.pellatix.edition.cloud.messaging.data.RemoteCloudMessageDto
import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel

class NotificationModelMapper @Inject constructor(
) : Mapper<RemoteMessage, NotificationDomainModel> {
    override fun map(item: RemoteMessage): NotificationDomainModel {
        return parseRemoteMessageToNotificationModel(item.mapToRemoteCloudMessageDto())
    }

    internal fun parseRemoteMessageToNotificationModel(messageDto: RemoteCloudMessageDto): NotificationDomainModel {
        return messageDto.getUrl().let { targetUrl ->
            when {
                // EditionPublished is returned as it is, without the PushEventData wrapping the
                // other branches get.
                NotificationTarget.isEomPublish(targetUrl) -> parseEomPublished(messageDto)
                NotificationTarget.isEomEditorial(targetUrl) -> mapToPushEventData(messageDto, parseEomEditorial(targetUrl))
                NotificationTarget.isEditionUrl(targetUrl) -> mapToPushEventData(messageDto, parseOpenEditionNotification(targetUrl))
                NotificationTarget.isArticleUrl(targetUrl) -> mapToPushEventData(messageDto, parseOpenArticleNotification(targetUrl))
                targetUrl.isValidWebUrl() -> mapToPushEventData(messageDto, parseUrl(targetUrl))
                else -> null
            }
        } ?: NotificationDomainModel.InvalidNotification(messageDto.toString())
    }
}
