/*
 * Builds history database rows from a playable, with the row key and source type chosen by its
 * playback type. Keys come from the injected key provider, one method per type. getKey is public,
 * so callers can look up a row by the same key the entity is given.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.mapping

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable

public class PlayableHistoryMapper public constructor(
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
) {
    internal fun toHistoryEntity(playable: AmaliaPlayable): HistoryEntity {
        return HistoryEntity(
            key = getKey(playable),
            mediaId = playable.mediaId,
            sourceType = getSourceType(playable),
            title = playable.title.orEmpty(),
            subtitle = playable.subtitle.orEmpty(),
            poster = playable.imageUrl.orEmpty(),
            lastModified = System.currentTimeMillis(),
            isPremium = playable.isPremium,
        )
    }

    public fun getKey(playable: AmaliaPlayable): String {
        val mediaId = playable.mediaId
        // Exhaustive over the four playback types with no else branch, so a new type stops
        // compilation here and in getSourceType until it is mapped.
        return when (playable.type) {
            PlaybackType.Audio.Podcast -> playerHistoryKeyProvider.getKeyPodcast(mediaId)
            PlaybackType.Audio.Radio -> playerHistoryKeyProvider.getKeyRadio(mediaId)
            PlaybackType.Audio.Article -> playerHistoryKeyProvider.getKeyArticle(mediaId)
            PlaybackType.Video -> playerHistoryKeyProvider.getKeyVideo(mediaId)
        }
    }

    private fun getSourceType(playable: AmaliaPlayable): String {
        return when (playable.type) {
            PlaybackType.Audio.Podcast -> "podcast"
            PlaybackType.Audio.Radio -> "radio"
            PlaybackType.Audio.Article -> "article_audio"
            PlaybackType.Video -> "video"
        }
    }
}
