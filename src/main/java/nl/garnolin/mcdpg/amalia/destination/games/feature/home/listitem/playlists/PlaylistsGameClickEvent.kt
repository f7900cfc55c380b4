/*
 * Holds the clicked game's id, its list position, and its playlist slug.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists

data class PlaylistsGameClickEvent(
    val gameId: String,
    val indexInList: Int,
    val playlistSlug: String
)
