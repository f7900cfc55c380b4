/*
 * Contract for a single media player bound to one playable, generic over the playable, playback
 * state and player state types, exposing the current state both as a snapshot and as a flow.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.player

import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState

public interface AmaliaPlayer<Playable : AmaliaPlayable, PlaybackState : AmaliaPlayerPlaybackState,
    PlayerState : AmaliaPlayerState<PlaybackState>
    > {
    public val playable: Playable

    public val state: PlayerState

    public val stateFlow: Flow<PlayerState>

    public fun play()

    public fun pause()

    public fun stop()

    /**
     * The position is absolute milliseconds; the skip extensions clamp it before calling.
     */
    public fun seek(positionMillis: Long)

    public fun setPlaybackSpeed(speed: AmaliaPlayerSpeed)

    public fun dispose()
}
