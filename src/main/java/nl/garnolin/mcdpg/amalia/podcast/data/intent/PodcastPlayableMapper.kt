package nl.garnolin.mcdpg.amalia.podcast.data.intent

import nl.garnolin.mcdpg.amalia.ext.isPremium
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters

/**
 * Class used for mapping a [MyChannelsPodcastEpisode] to a [AmaliaAudioPlayable]
 */
internal class PodcastPlayableMapper {

    /**
     * Maps a [MyChannelsPodcastEpisode] and the Amalia specific [AmaliaTrackingParameters]
     * to a [AmaliaAudioPlayable]
     *
     * @param podcastEpisode the podcast episode received from the My channels API
     * @param trackingParameters the tracking parameters for the podcast episode
     */
    fun toPlayable(
        podcastEpisode: MyChannelsPodcastEpisode,
        trackingParameters: AmaliaTrackingParameters?
    ): AmaliaAudioPlayable {
        // The constructor arguments are positional and follow the order in the comment below, so
        // reordering them silently swaps values of the same type, such as the URLs or titles.
        // Share info is read from the wrapper itself, not from its nested podcastEpisode. A show
        // without a title gives a null show title.
        return with(podcastEpisode) {
            // id, type, duration, url, image, title, show title, premium, flag, publication time, share info, description, tracking
            AmaliaAudioPlayable(
                this.podcastEpisode.id,
                PlaybackType.Audio.Podcast,
                this.podcastEpisode.durationMs,
                this.podcastEpisode.audioUrl,
                this.podcastEpisode.imageUrl,
                this.podcastEpisode.title,
                this.podcastEpisode.show?.title,
                this.podcastEpisode.contentAccessCategory.isPremium(),
                false,
                this.podcastEpisode.publicationTimeStampMs,
                this.shareInfo,
                this.podcastEpisode.description,
                trackingParameters
            )
        }
    }
}
