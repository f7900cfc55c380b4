/*
 * Describes the playlist selection: either nothing is selected, or an episode's item data is
 * paired with its current playback state.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist

import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemData
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState

internal sealed interface SelectedEpisodeState {

    object None : SelectedEpisodeState

    data class Episode(
        val item: AmaliaPodcastPlaylistItemData,
        val state: AmaliaPodcastPlaylistItemState.State
    ) : SelectedEpisodeState
}
