/*
 * Pairs one playlist entry's data with its playback state, which is one of four values.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model

internal data class AmaliaPodcastPlaylistItemState(val data: AmaliaPodcastPlaylistItemData, val state: State) {

    enum class State { Playing, Paused, Loading, Stopped }
}
