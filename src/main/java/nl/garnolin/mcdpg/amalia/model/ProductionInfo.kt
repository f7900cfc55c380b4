/*
 * Holds the metadata for one playable production, such as streams, image, playback options,
 * timing, publication state and the related show, channel, genre and organisation. The class can
 * be decoded with kotlinx.serialization. It exposes its id as its entity key and flattens itself
 * into a map, calling each nested object's own toMap.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.subtitles.Subtitles

/**
 * Every property has a default, so decoding still succeeds when a field is absent; authLevel then
 * falls back to "free" and status to "published".
 */
@Serializable
@Keep
data class ProductionInfo(
    val type: String = "",
    val id: String = "",
    val adsEnabled: Boolean = false,
    val title: String = "",
    val description: String = "",
    val streams: List<Stream> = ArrayList(),
    val image: Image? = null,
    val options: PlaybackOptions = PlaybackOptions(),
    val playerSkin: String? = null,
    val live: Boolean = false,
    val durationMs: Long = 0,
    val authLevel: String = "free",
    val status: String = "published",
    val publicationTimestampMs: Long = 0,
    val origin: String = "",
    val clickout: Clickout? = null,
    val genre: ProductionInfoMeta? = null,
    val organisation: ProductionInfoMeta? = null,
    val channel: ProductionInfoMeta? = null,
    val show: ProductionInfoMeta? = null,
    val autoPromo: Boolean? = null,
    val shareUrl: String? = null,
    val subtitles: Subtitles? = null,
    val liveEvent: LiveEvent? = null,
    val tracking: ProductionInfoTracking? = null
) : IEntity, java.io.Serializable, Emittable {
    /**
     * The key depends on id alone, so changing any other field leaves it unchanged.
     */
    override fun key() = id

    override fun toMap(): HashMap<String, Any?> {
        // Streams go in as the list itself rather than mapped, and absent nested objects become
        // null entries. The map leaves out autoPromo, shareUrl, subtitles, liveEvent and tracking.
        return hashMapOf(
            "type" to type,
            "id" to id,
            "adsEnabled" to adsEnabled,
            "title" to title,
            "description" to description,
            "streams" to streams,
            "image" to image?.toMap(),
            "options" to options.toMap(),
            "playerSkin" to playerSkin,
            "live" to live,
            "durationMs" to durationMs,
            "authLevel" to authLevel,
            "status" to status,
            "publicationTimestampMs" to publicationTimestampMs,
            "origin" to origin,
            "clickout" to clickout?.toMap(),
            "genre" to genre?.toMap(),
            "organisation" to organisation?.toMap(),
            "channel" to channel?.toMap(),
            "show" to show?.toMap()
        )
    }

    companion object {
        const val ORIGIN_BRANDED_CONTENT = "origin_branded_content"
        const val PLAYER_SKIN_ZIGGO = "ziggo"
    }
}
