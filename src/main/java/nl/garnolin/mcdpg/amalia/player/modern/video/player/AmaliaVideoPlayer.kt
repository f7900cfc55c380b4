/*
 * Fixes the generic player interface for video use: any playable, video playback states, and a
 * player state parameterised by those same states.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.player

import nl.garnolin.mcdpg.amalia.player.modern.core.player.AmaliaPlayer
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState

interface AmaliaVideoPlayer :
    AmaliaPlayer<AmaliaPlayable, AmaliaVideoPlayerPlaybackState, AmaliaPlayerState<AmaliaVideoPlayerPlaybackState>>
