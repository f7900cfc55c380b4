/*
 * Pairs a media id with a playback state whose exact type each implementer picks.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.player

interface AmaliaPlayerState<PlaybackState : AmaliaPlayerPlaybackState> {
    val mediaId: String
    val playbackState: PlaybackState
}
