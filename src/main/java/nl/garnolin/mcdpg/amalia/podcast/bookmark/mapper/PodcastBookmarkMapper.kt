package nl.garnolin.mcdpg.amalia.podcast.bookmark.mapper

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkCoreEntity
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkMetaEntity
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmark

internal class PodcastBookmarkMapper(
    private val contentAccessCategoryMapper: ContentAccessCategoryMapper
) {
    /**
     * A null imageUrl is stored as blank text, so after a round trip an absent image cannot be
     * told apart from a blank one.
     */
    fun metaToPersistence(mcId: String, episode: MyChannelsPodcastEpisodeData): PodcastBookmarkMetaEntity {
        return PodcastBookmarkMetaEntity(
            mcId = mcId,
            description = episode.description,
            title = episode.title,
            imageUrl = episode.imageUrl ?: "",
            contentAccessCategory = contentAccessCategoryMapper.toPersistence(
                episode.contentAccessCategory
            ), // We map to our own stable tag
            duration = episode.durationMs,
            episode = episode.episode,
            season = episode.season,
            episodeType = episode.episodeType,
            publicationTimestamp = episode.publicationTimeStampMs,
            type = episode.type
        )
    }

    /**
     * The given timestampAdded is stored exactly as passed, because no clock is read here.
     */
    fun coreToPersistence(mcId: String, timestampAdded: Long): PodcastBookmarkCoreEntity {
        return PodcastBookmarkCoreEntity(mcId, timestampAdded)
    }

    /**
     * Callers must pass a core row and a meta row with the same mcId, since the id is taken from
     * core and every other field from meta.
     */
    fun toDomain(core: PodcastBookmarkCoreEntity, meta: PodcastBookmarkMetaEntity): MCDPGPodcastBookmark {
        return MCDPGPodcastBookmark(
            mcId = core.mcId,
            timestampAdded = core.timestampAdded,
            contentAccessCategory = contentAccessCategoryMapper.toDomain(meta.contentAccessCategory),
            description = meta.description,
            title = meta.title,
            imageUrl = meta.imageUrl,
            duration = meta.duration,
            episodeType = meta.episodeType,
            episode = meta.episode,
            season = meta.season,
            publicationTimestamp = meta.publicationTimestamp,
            type = meta.type
        )
    }
}
