/*
 * Groups video playback states into three sealed families, inactive, content and ad, each of which
 * is also a general player playback state.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.model

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerPlaybackState

sealed interface AmaliaVideoPlayerPlaybackState : AmaliaPlayerPlaybackState {
    sealed interface Inactive : AmaliaVideoPlayerPlaybackState
    sealed interface Content : AmaliaVideoPlayerPlaybackState
    sealed interface Ad : AmaliaVideoPlayerPlaybackState
}
