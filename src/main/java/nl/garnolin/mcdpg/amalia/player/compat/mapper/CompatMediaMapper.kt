package nl.garnolin.mcdpg.amalia.player.compat.mapper

import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isPremiumContent
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.shareUrl
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

class CompatMediaMapper {
    private val cache = Cache()

    /**
     * Radio streams are always mapped as seekable with the Radio playback type.
     */
    fun toPlayable(mediaSource: RadioMediaSource): AmaliaAudioPlayable {
        return AmaliaAudioPlayable(
            id = mediaSource.uniqueIdentifier,
            playbackType = PlaybackType.Audio.Radio,
            streamSource = mediaSource.stream,
            coverImage = mediaSource.imageUrl,
            title = mediaSource.title,
            description = mediaSource.subtitle,
            isPremiumContent = mediaSource.isPremiumContent,
            canSeek = true,
            shareInfo = mediaSource.shareUrl?.let { ShareInfo(it, mediaSource.title ?: "") }
        )
    }

    /**
     * The conversions list is private and nothing in this class reads or writes it.
     */
    private class Cache {
        private val conversions: MutableList<Any> = mutableListOf()
    }
}
