/*
 * Converts enriched podcast episodes into playlist item states. It copies episode metadata and
 * playback progress into the item data, and formats duration and publication date for display
 * using the SDK's format locale.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist

import nl.garnolin.mcdpg.amalia.ext.isPremium
import nl.garnolin.mcdpg.amalia.ext.toDisplayDateString
import nl.garnolin.mcdpg.amalia.ext.toMinutes
import nl.garnolin.mcdpg.amalia.podcast.data.model.domain.MyChannelsPodcastEpisodeEnriched
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemData
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class AmaliaPodcastPlaylistItemViewModelMapper(
    private val sdkSettings: AmaliaSdkSettings
) {

    /**
     * Each item's index is its position in the input list, so the first episode gets 0, and an
     * empty list yields an empty list.
     */
    fun mapToPlaylistItems(episodes: List<MyChannelsPodcastEpisodeEnriched>): List<AmaliaPodcastPlaylistItemState> =
        episodes.mapIndexed { index, episode -> episode.toPlaylistItem(index) }

    private fun MyChannelsPodcastEpisodeEnriched.toPlaylistItem(index: Int): AmaliaPodcastPlaylistItemState {
        val episode = podcastEpisode
        return AmaliaPodcastPlaylistItemState(
            data = AmaliaPodcastPlaylistItemData(
                index = index,
                mcId = episode.id,
                title = episode.title,
                lengthText = "${episode.durationMs.toMinutes()} min",
                dateText = episode.publicationTimeStampMs.toDisplayDateString(sdkSettings.formatLocale),
                lastModified = lastModified,
                isCompleted = isCompleted,
                playthroughFraction = playthroughFraction,
                isPremium = episode.contentAccessCategory.isPremium()
            ),
            state = AmaliaPodcastPlaylistItemState.State.Stopped
        )
    }
}
