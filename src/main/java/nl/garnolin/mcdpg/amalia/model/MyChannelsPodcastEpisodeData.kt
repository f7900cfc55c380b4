package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * @param audioUrl The audio file url
 * @param chapters Chapter markers within the episode
 * @param description Description of the episode
 * @param durationMs Length of the audio in milliseconds, at the time of publication
 * @param episode Episode number
 * @param episodeType Type of episode: full, trailer or bonus
 * @param id omny studio clip id
 * @param publicationTimeStampMs The publication time of the podcast episode
 * @param season Season number
 */

@Serializable
@Keep
data class MyChannelsPodcastEpisodeData(

    // The audio file url
    val audioUrl: String = "",

    // Chapter markers within the episode
    val chapters: List<MyChannelsPodcastChapter> = emptyList(),

    // Description of the episode
    val description: String = "",

    // Length of the audio in milliseconds, at the time of publication
    val durationMs: Long = 0L,

    // Episode number
    val episode: Int = 0,

    // Type of episode: full, trailer or bonus
    val episodeType: String = "",

    // omny studio clip id
    val id: String = "",

    val image: Image? = null,

    // omny studio clip id
    val omnyStudioClipId: String = "",

    // organisation id
    val organisationId: String = "",

    val options: PlaybackOptions = PlaybackOptions(),

    // The publication time of the podcast episode
    val publicationTimeStampMs: Long = 0L,

    // Season number
    val season: Int = 0,

    val title: String = "",

    val type: String = "",

    // Optional show data
    val show: MyChannelsPodcastShow? = null,

    @SerialName("contentAccessCategory")
    @SerializedName("contentAccessCategory")
    val contentAccessCategoryString: String? = null

) : IEntity, java.io.Serializable, Emittable {
    /**
     * The key is omnyStudioClipId, not id, so two episodes with the same clip id but different id
     * values share one key.
     */
    override fun key() = omnyStudioClipId

    // Falls back to the show's image when the episode has none
    val imageUrl: String?
        get() = (image?.buildUrl() ?: show?.image?.buildUrl())

    /**
     * Parsed again from the raw string on every read. The raw value is stored under the wire name
     * contentAccessCategory for both kotlinx.serialization and Gson, so the parsed enum is never
     * serialized.
     */
    val contentAccessCategory: ContentAccessCategory
        get() = ContentAccessCategory.fromString(contentAccessCategoryString)

    /**
     * Leaves out chapters and organisationId. It adds imageUrl, which is derived and is not a
     * field. contentAccessCategory is written as the raw string, so a null stays null rather than
     * being parsed.
     */
    override fun toMap(): HashMap<String, Any?> {
        // A new mutable map is built on each call, and nested image, options and show values are
        // converted to maps as well.
        return hashMapOf(
            "audioUrl" to audioUrl,
            "description" to description,
            "durationMs" to durationMs,
            "episode" to episode,
            "episodeType" to episodeType,
            "id" to id,
            "image" to image?.toMap(),
            "imageUrl" to imageUrl,
            "omnyStudioClipId" to omnyStudioClipId,
            "options" to options.toMap(),
            "publicationTimeStampMs" to publicationTimeStampMs,
            "season" to season,
            "title" to title,
            "type" to type,
            "show" to show?.toMap(),
            "contentAccessCategory" to contentAccessCategoryString
        )
    }
}
