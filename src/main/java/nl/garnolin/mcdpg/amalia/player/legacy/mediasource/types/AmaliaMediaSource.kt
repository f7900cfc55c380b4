/*
 * The base of every legacy source. It is sealed, so each `when` used as an expression over it,
 * such as getContentId, must cover every kind. The type string and content type are fixed at
 * construction, while the options, use case and resolved extra are mutable and set afterwards.
 * toMap turns the common part into a map, and subclasses add their own keys to it.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import androidx.annotation.Keep
import java.io.Serializable
import nl.garnolin.mcdpg.amalia.model.ControlOptions
import nl.garnolin.mcdpg.amalia.model.Emittable
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.PlayerUsecase
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype.ContentType

/**
 * What a legacy player plays: a video or an audio source of one of the known kinds, with the
 * playback and control options it was handed and the extra data resolved for it.
 */
@Keep
sealed class AmaliaMediaSource(
    val type: String,
    val contentType: ContentType,
) : Serializable, Emittable {

    /**
     * Null until the source is resolved; the extension getters fall back to its production info.
     */
    var extra: MediaSourceExtra? = null
    var playbackOptions: PlaybackOptions = PlaybackOptions()
    var controlOptions: ControlOptions = ControlOptions()
    var usecase: PlayerUsecase? = null

    /**
     * Identifies the source among all sources, e.g. to find the player that plays it.
     */
    abstract val uniqueIdentifier: String

    /**
     * These defaults are null, so the extension getters fall back to the production info.
     */
    open val title: String? get() = null
    open val subtitle: String? get() = null
    open val imageUrl: String? get() = null

    /**
     * Whether title, subtitle and image are known without resolving the source first.
     */
    open val isMetaDataAvailable: Boolean get() = false

    /**
     * Only the common fields go in; extra is left out, and a missing use case appears as a null
     * value under its key.
     */
    override fun toMap(): HashMap<String, Any?> =
        hashMapOf(
            KEY_TYPE to type,
            KEY_CONTENT_TYPE to contentType.toMap(),
            KEY_PLAYBACK_OPTIONS to playbackOptions.toMap(),
            KEY_CONTROL_OPTIONS to controlOptions.toMap(),
            KEY_USECASE to usecase?.toMap(),
        )

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_CONTENT_TYPE = "contentType"
        const val KEY_PLAYBACK_OPTIONS = "playbackOptions"
        const val KEY_CONTROL_OPTIONS = "controlOptions"
        const val KEY_USECASE = "usecase"
    }
}
