/*
 * Converts a legacy radio media source into a modern audio playable, one field at a time.
 */
package nl.garnolin.mcdpg.amalia.player.compat.mapper

import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isPremiumContent
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.shareUrl
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

internal class CompatMediaMapper {
    private val cache = Cache()

    /**
     * The source's subtitle becomes the description and the playable's subtitle stays null, while
     * duration and publication time are 0. Share info exists only when shareUrl is non-null, and a
     * null title becomes an empty string, so a share URL with no title gives ShareInfo(url, "").
     */
    fun toPlayable(mediaSource: RadioMediaSource): AmaliaAudioPlayable {
        return AmaliaAudioPlayable(
            mediaId = mediaSource.uniqueIdentifier,
            type = PlaybackType.Audio.Radio,
            duration = 0L,
            url = mediaSource.stream,
            imageUrl = mediaSource.imageUrl,
            title = mediaSource.title,
            subtitle = null,
            description = mediaSource.subtitle,
            isPremium = mediaSource.isPremiumContent,
            isLive = mediaSource.isLive(),
            publicationTimestamp = 0L,
            shareInfo = mediaSource.shareUrl?.let { ShareInfo(it, mediaSource.title ?: "") },
            trackingParameters = null,
        )
    }

    private class Cache {
        private val conversions: MutableList<Any> = mutableListOf()
    }
}
