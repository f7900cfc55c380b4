package nl.pellatix.edition.cloud.messaging.data

/**
 * Built by mapToRemoteCloudMessageDto, url and eventUrl are null when the message lacks them; the
 * other fields become empty strings.
 */
data class RemoteCloudMessageDto(
    val message: String,
    val title: String,
    val silent: Boolean,
    val dl: String,
    val url: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val tags: String,
    val type: String,
    val eventUrl: String?,
    val epochSentTime: Long,
)
