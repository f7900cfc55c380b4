package nl.garnolin.mcdpg.amalia.player.modern.audio.model

import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters

/**
 * Model class specific to Audio Player itself, which knows how to handle an audio type of content
 * to be able to pass it through to Media3 / ExoPlayer.
 * It can be converted into a [androidx.media3.common.MediaItem] and back using [nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper].
 */
@Parcelize
internal data class AmaliaAudioPlayable(
    override val mediaId: String,
    override val type: PlaybackType.Audio,
    private val duration: Long,
    val url: String,
    override val imageUrl: String?,
    override val title: String?,
    override val subtitle: String?,
    override val isPremium: Boolean,
    override val isLive: Boolean,
    val publicationTimestamp: Long,
    val shareInfo: ShareInfo?,
    val description: String?,
    override val trackingParameters: AmaliaTrackingParameters?,
) : AmaliaPlayable
