/*
 * Describes one clip record read from JSON, with each property bound to a PascalCase key under
 * both Gson's @SerializedName and kotlinx.serialization's @SerialName, so either library maps the
 * same payload. Every property has a default, so a payload missing a key still builds a Clip.
 * Episode and season are nullable and default to Int.MIN_VALUE, so an absent key and an explicit
 * JSON null give different values. The class also implements Emittable and java.io.Serializable,
 * so instances can be passed where either type is expected. The subtitle getter turns
 * durationSeconds into whole milliseconds before formatting it with toHHmSS, then appends
 * publishedUtc after " | ". For example, 90.5 seconds becomes 90500 milliseconds, and any fraction
 * below one millisecond is cut off by toLong.
 */
package nl.garnolin.mcdpg.amalia.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.ext.toHHmSS

/**
 * Part (or episode) of an amalia Program
 */
@Serializable
data class Clip(
    @SerializedName("AudioUrl")
    @SerialName("AudioUrl")
    val audioUrl: String = "",
    @SerializedName("Chapters")
    @SerialName("Chapters")
    val chapters: List<Chapter> = listOf(),
    @SerializedName("ContentRating")
    @SerialName("ContentRating")
    val contentRating: String = "",
    @SerializedName("Description")
    @SerialName("Description")
    val description: String = "",
    @SerializedName("DescriptionHtml")
    @SerialName("DescriptionHtml")
    val descriptionHtml: String = "",
    @SerializedName("DurationSeconds")
    @SerialName("DurationSeconds")
    val durationSeconds: Double = 0.0,
    @SerializedName("EmbedUrl")
    @SerialName("EmbedUrl")
    val embedUrl: String = "",
    @SerializedName("Episode")
    @SerialName("Episode")
    val episode: Int? = Int.MIN_VALUE,
    @SerializedName("EpisodeType")
    @SerialName("EpisodeType")
    val episodeType: String = "",
    @SerializedName("Id")
    @SerialName("Id")
    val id: String = "",
    @SerializedName("ImageUrl")
    @SerialName("ImageUrl")
    val imageUrl: String = "",
    @SerializedName("ImportedId")
    @SerialName("ImportedId")
    val importedId: String? = null,
    @SerializedName("Monetization")
    @SerialName("Monetization")
    val monetization: Monetization = Monetization(),
    @SerializedName("PlaylistIds")
    @SerialName("PlaylistIds")
    val playlistIds: List<String> = listOf(),
    @SerializedName("ProgramId")
    @SerialName("ProgramId")
    val programId: String = "",
    @SerializedName("PublishState")
    @SerialName("PublishState")
    val publishState: String = "",
    @SerializedName("PublishedAudioSizeInBytes")
    @SerialName("PublishedAudioSizeInBytes")
    val publishedAudioSizeInBytes: Int = 0,
    @SerializedName("PublishedUrl")
    @SerialName("PublishedUrl")
    val publishedUrl: String = "",
    @SerializedName("PublishedUtc")
    @SerialName("PublishedUtc")
    val publishedUtc: String = "",
    @SerializedName("RecordingMetadata")
    @SerialName("RecordingMetadata")
    val recordingMetadata: RecordingMetadata? = null,
    @SerializedName("Season")
    @SerialName("Season")
    val season: Int? = Int.MIN_VALUE,
    @SerializedName("ShareUrl")
    @SerialName("ShareUrl")
    val shareUrl: String? = "",
    @SerializedName("Slug")
    @SerialName("Slug")
    val slug: String = "",
    @SerializedName("State")
    @SerialName("State")
    val state: String = "",
    @SerializedName("Tags")
    @SerialName("Tags")
    val tags: List<String> = listOf(),
    @SerializedName("Title")
    @SerialName("Title")
    val title: String = "",
    @SerializedName("VideoUrl")
    @SerialName("VideoUrl")
    val videoUrl: String = "",
    @SerializedName("Visibility")
    @SerialName("Visibility")
    val visibility: String = ""
) : Emittable, java.io.Serializable {
    // Builds a new empty map on every call and copies no fields into it, so a caller that reads a
    // Clip through toMap gets no keys, such as title or audioUrl.
    override fun toMap(): HashMap<String, Any?> = hashMapOf()

    /**
     * Combination of clip playingTime and Published date
     */
    val subtitle: String
        get() = "${(durationSeconds * 1000L).toLong().toHHmSS()} | $publishedUtc"
}
