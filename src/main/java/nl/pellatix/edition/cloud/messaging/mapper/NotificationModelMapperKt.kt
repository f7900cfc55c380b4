/*
 * Helpers that flatten a Firebase message's data map into a RemoteCloudMessageDto and parse its
 * target url into destinations. The mapper calls mapToRemoteCloudMessageDto first, then getUrl to
 * choose eventUrl, url or dl, then one parser. mapToPushEventData wraps the parser's destination
 * with the message's text, time and tag ids, while parseEomPublished builds its model straight
 * from query parameters. A null from any parser makes the whole result null.
 */
@file:JvmName("NotificationModelMapperKt")

package nl.pellatix.edition.cloud.messaging.mapper

import android.net.Uri

import com.google.firebase.messaging.RemoteMessage

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import nl.pellatix.common.network.getQueryParams
import nl.pellatix.edition.cloud.messaging.data.RemoteCloudMessageDto
import nl.pellatix.edition.cloud.messaging.model.NotificationDestinationDomainModel
import nl.pellatix.edition.cloud.messaging.model.NotificationDestinationDomainModel.Article
import nl.pellatix.edition.cloud.messaging.model.NotificationDestinationDomainModel.EomEditorial
import nl.pellatix.edition.cloud.messaging.model.NotificationDestinationDomainModel.OpenEdition
import nl.pellatix.edition.cloud.messaging.model.NotificationDestinationDomainModel.Url
import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel
import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel.EditionPublished

internal fun parseEomPublished(messageDto: RemoteCloudMessageDto): EditionPublished? {
    // A present eventUrl, even an empty one, wins over url here.
    val param = messageDto.eventUrl.let {
        it ?: messageDto.url
    }.getQueryParams()
    // All four query keys must be present or the result is null; a null source string gives an
    // empty map and so null as well.
    val id = param["id"]
    val url = param["url"]
    val message = param["message"]
    val title = param["title"]

    return when {
        // Arguments are positional in the order id, title, message, url, which differs from the
        // read order above.
        id != null && url != null && message != null && title != null -> EditionPublished(
            id,
            title,
            message,
            url
        )
        else -> null
    }
}

/**
 * Missing keys default to empty strings, except the nullable url and eventUrl, which stay null so
 * getUrl can fall back from one to the next.
 */
fun RemoteMessage.mapToRemoteCloudMessageDto(): RemoteCloudMessageDto {
    return RemoteCloudMessageDto(
        silent = data["silent"].toBoolean(),
        dl = data["dl"] ?: "",
        url = data["url"],
        imageUrl = data["imgr"] ?: "",
        tags = data["tags"] ?: "",
        type = data["type"] ?: "",
        videoUrl = data["vidr"] ?: "",
        title = data["title"] ?: "",
        eventUrl = data["eventUrl"],
        message = data["message"] ?: "",
        epochSentTime = this.sentTime
    )
}

/**
 * dl is never null, so the result is never null. For example, eventUrl null and url "a" give "a".
 */
fun RemoteCloudMessageDto.getUrl() =
    eventUrl ?: url ?: dl

fun String?.getQueryParams(): Map<String, String> {
    return this?.let {
        Uri.parse(it).getQueryParams()
    } ?: mapOf()
}

fun mapToPushEventData(messageDto: RemoteCloudMessageDto, type: NotificationDestinationDomainModel?): NotificationDomainModel? {
    return when (type) {
        // A null destination is passed on as null, and the mapper then falls back to
        // InvalidNotification.
        null -> null
        else -> {
            // Throws if tags are not valid JSON or contain non-primitive values; an empty tags
            // string, as a message without tags gives, yields no ids.
            val parsedTagsMap = messageDto.tags.parseToMap()
            NotificationDomainModel.PushEventData(
                additionalParams = messageDto.eventUrl ?: "",
                title = messageDto.title,
                message = messageDto.message,
                sentTime = messageDto.epochSentTime,
                imageUrl = messageDto.imageUrl ?: "",
                tags = messageDto.tags,
                resNotificationId = parsedTagsMap["RES_NOTIF_ID"] ?: "",
                recoPushId = parsedTagsMap["RECO_PUSH_ID"] ?: "",
                notificationDestination = type
            )
        }
    }
}

// Tags arrive as a flat JSON object of primitive values.
private fun String.parseToMap(): Map<String, String> {
    if (isEmpty()) return emptyMap()
    // content turns numbers and booleans into text, so {"RES_NOTIF_ID":7} gives "7", and a JSON
    // null gives the text null.
    return Json.parseToJsonElement(this).jsonObject.mapValues { it.value.jsonPrimitive.content }
}

internal fun parseEomEditorial(eventUrl: String): EomEditorial? {
    val param = eventUrl.getQueryParams()
    // Needs both an id query parameter and a target id from NotificationTarget; if either is
    // missing, the result is null.
    return param["id"]?.let {
        NotificationTarget.targetId(eventUrl)?.let { targetId ->
            EomEditorial(it, targetId)
        }
    }
}

internal fun parseOpenArticleNotification(url: String): Article? {
    // Article keeps the whole url alongside the target id.
    return NotificationTarget.targetId(url)?.let { targetId -> Article(targetId, url) }
}

internal fun parseOpenEditionNotification(url: String): OpenEdition? {
    return NotificationTarget.targetId(url)?.let { targetId -> OpenEdition(targetId) }
}

/**
 * Never null, so a valid web url always reaches PushEventData unless tag parsing throws.
 */
internal fun parseUrl(url: String) = Url(url = url)
