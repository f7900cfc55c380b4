/*
 * Wraps a connected audio player that is created through the shared media controller holder, and
 * forwards play, pause, stop, seek and speed commands to it. Connection starts in the constructor.
 * Until the holder's callback has run, commands are logged and dropped. Each state reported by the
 * connected player is stored for the synchronous `state` getter and also emitted on a replaying
 * shared flow. Calling dispose cancels pending emissions and releases the connected player.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SharedMediaControllerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateDefault
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class AmaliaAudioPlayerImpl(
    override val playable: AmaliaAudioPlayable,
    private val sharedMediaControllerHolder: SharedMediaControllerHolder,
    private val connectedAudioPlayerFactory: ConnectedAudioPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher
) : AmaliaAudioPlayer {

    /**
     * Stays null until the callback passed to withController runs. withPlayer checks this field to
     * decide whether a command can go through.
     */
    private var connectedAudioPlayer: ConnectedAudioPlayer? = null

    /**
     * Runs the state emissions on the main dispatcher. Cancelling it in dispose drops any emission
     * that has not finished yet.
     */
    private val coroutineScope = CoroutineScope(mainDispatcher)

    /**
     * Built from the playable's mediaId so that `state` has a value before any listener update.
     * The flow only carries listener updates, so collectors see nothing until the first one
     * arrives.
     */
    private var currentPlayerState: AmaliaAudioPlayerState = AmaliaAudioPlayerStateDefault.createState(
        mediaId = playable.mediaId
    )

    // Replays the latest state to new collectors
    private val playerStateFlowMutable = MutableSharedFlow<AmaliaAudioPlayerState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val stateFlow: Flow<AmaliaAudioPlayerState> = playerStateFlowMutable.asSharedFlow()

    /**
     * The player connects as soon as it is constructed.
     */
    init {
        connectAudioPlayer()
    }

    override val state: AmaliaAudioPlayerState
        get() = currentPlayerState

    /**
     * Cancels the scope first so no further state emissions start, then disposes the connected
     * player if one exists.
     */
    override fun dispose() {
        coroutineScope.cancel("Player disposed")
        connectedAudioPlayer?.dispose()
    }

    override fun play() {
        withPlayer { it.play() }
    }

    override fun pause() {
        withPlayer { it.pause() }
    }

    override fun stop() {
        withPlayer { it.stop() }
    }

    override fun seek(positionMillis: Long) {
        withPlayer { it.seek(positionMillis) }
    }

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
        withPlayer { it.setPlaybackSpeed(speed) }
    }

    private fun connectAudioPlayer() {
        sharedMediaControllerHolder.withController { sharedMediaController ->
            val newPlayer = connectedAudioPlayerFactory.create(playable, sharedMediaController)

            // The field is updated synchronously. The emit is launched because, with replay 1 and
            // no extra buffer, it can suspend while slow collectors catch up, and the listener
            // itself must not block.
            newPlayer.addStateListener { newState ->
                currentPlayerState = newState
                coroutineScope.launch {
                    playerStateFlowMutable.emit(newState)
                }
            }

            connectedAudioPlayer = newPlayer
        }
    }

    /**
     * Reads the field once into a local so the null check and the call both use the same player.
     * Returns null when the player is not connected, and the public commands ignore the result.
     */
    private fun <T> withPlayer(block: (ConnectedAudioPlayer) -> T): T? {
        val safePlayer = connectedAudioPlayer
        if (safePlayer == null) {
            log("Player not yet ready! Aborting action")
            return null
        }
        return block.invoke(safePlayer)
    }
}
