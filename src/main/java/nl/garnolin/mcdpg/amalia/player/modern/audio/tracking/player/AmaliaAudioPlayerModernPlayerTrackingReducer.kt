/*
 * Holds the last state and whether playback has started for one playable. It compares each new
 * state's class with the previous one to decide which event, if any, to send. A heartbeat task
 * resends the last state every ten seconds while playing, and onControlClicked adds seeked events.
 * Every event is built by dispatch through one builder chain and handed to the tracking
 * dispatcher.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player

import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask

/**
 * Turns the state changes of one audio playable into player tracking events: started on the first
 * play, pause and resume, ended, stop and error, a heartbeat while playing, and seeked after a
 * seek control.
 */
internal class AmaliaAudioPlayerModernPlayerTrackingReducer(
    private val playable: AmaliaAudioPlayable,
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
    trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    private val sessionId: String,
    delayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory,
    coroutineContext: CoroutineContext,
) {
    /**
     * Computed once per reducer from the playable.
     */
    private val trackingKey: String = trackingKeyFactory.create(playable)
    /**
     * Updated even for states that send nothing, so heartbeat and seeked events carry the latest
     * progress.
     */
    private var lastState: AmaliaAudioPlayerState? = null
    /**
     * True from the first Playing until Completed or Stopped. It picks Started over Play and gates
     * the Stop event.
     */
    private var hasStarted = false

    /**
     * The block reads lastState when it fires, not when it is scheduled, so each heartbeat carries
     * the current progress. Int.MAX_VALUE executions leaves ending the loop to stop().
     */
    private val heartbeat = delayedLoopableTaskFactory.create(
        coroutineContext = coroutineContext,
        interval = heartbeatInterval,
        maxExecutions = Int.MAX_VALUE,
        block = { lastState?.let { dispatch(AmaliaPlayerTrackingEventName.PlayerHeartbeat, it) } },
    )

    fun onPlayerStateChanged(state: AmaliaAudioPlayerState) {
        // Read before lastState is overwritten. It is null only on the first call, which therefore
        // always reaches the when.
        val previous = lastState?.playbackState
        lastState = state
        val playbackState = state.playbackState
        // Only a change of state kind is an event; progress updates within Playing are not.
        if (previous != null && previous::class == playbackState::class) return

        when (playbackState) {
            is AmaliaAudioPlayerPlaybackState.Content.Playing -> {
                // Playing after Paused gives Resume, and after Buffering, Seeking or Error gives
                // Play. The first Playing, or the first after Completed or Stopped, gives Started.
                val name = when {
                    !hasStarted -> AmaliaPlayerTrackingEventName.PlayerStarted
                    previous is AmaliaAudioPlayerPlaybackState.Content.Paused -> AmaliaPlayerTrackingEventName.PlayerResume
                    else -> AmaliaPlayerTrackingEventName.PlayerPlay
                }
                hasStarted = true
                dispatch(name, state)
                // Buffering and Seeking leave the heartbeat running; only Paused, Completed,
                // Error, Stopped or Released stop it.
                heartbeat.start()
            }

            is AmaliaAudioPlayerPlaybackState.Content.Paused -> {
                heartbeat.stop()
                dispatch(AmaliaPlayerTrackingEventName.PlayerPause, state)
            }

            is AmaliaAudioPlayerPlaybackState.Content.Completed -> {
                heartbeat.stop()
                // Reset so playing the item again after it ended counts as a new start.
                hasStarted = false
                dispatch(AmaliaPlayerTrackingEventName.PlayerEnded, state)
            }

            is AmaliaAudioPlayerPlaybackState.Content.Error -> {
                heartbeat.stop()
                // A non-fatal error stops the heartbeat but sends nothing. A second Error in a row
                // is skipped by the class check, whatever its exception.
                if (playbackState.exception.isFatal) {
                    dispatch(AmaliaPlayerTrackingEventName.PlayerError, state) { it.withPlayerError(playbackState.exception) }
                }
            }

            is AmaliaAudioPlayerPlaybackState.Inactive.Stopped -> {
                heartbeat.stop()
                // Stop is only sent if playback really started, so stopping an unstarted player is
                // silent.
                if (hasStarted) dispatch(AmaliaPlayerTrackingEventName.PlayerStop, state)
                hasStarted = false
            }

            is AmaliaAudioPlayerPlaybackState.Inactive.Released -> heartbeat.stop()

            is AmaliaAudioPlayerPlaybackState.Content.Buffering,
            is AmaliaAudioPlayerPlaybackState.Content.Seeking,
            is AmaliaAudioPlayerPlaybackState.Inactive.Unstarted -> Unit
        }
    }

    fun onControlClicked(control: Control) {
        // Controls that arrive before any state are ignored, since an event needs a state.
        val state = lastState ?: return
        when (control) {
            // Only seeking controls count. The event carries lastState as it stands at the moment
            // of the click.
            Control.SeekRelease, Control.Rewind, Control.Forward,
            Control.NotificationRewind, Control.NotificationForward ->
                dispatch(AmaliaPlayerTrackingEventName.PlayerSeeked, state)

            else -> Unit
        }
    }

    /**
     * extra lets a caller add to the builder after the common parts; the default leaves the
     * builder as it is.
     */
    private fun dispatch(
        name: AmaliaPlayerTrackingEventName,
        state: AmaliaAudioPlayerState,
        extra: (AmaliaAudioPlayerModernPlayerTrackingEventBuilder) -> AmaliaAudioPlayerModernPlayerTrackingEventBuilder = { it },
    ) {
        // Progress falls back to Unknown, so states without progress still give an event.
        val builder = AmaliaAudioPlayerModernPlayerTrackingEventBuilder(
            name = name,
            sessionId = sessionId,
            playable = playable,
            playerState = state,
            progress = state.playbackState.getProgressOrUnknown(),
            externalPropertiesProvider = AmaliaExternalTrackingPropertiesProvider(trackingKey),
            trackingSceneProvider = trackingSceneProvider,
        )
            .withOrigin(AmaliaTrackingEventOrigin.AudioPlayer)
            .withDefaultParameters(playable.type)
            .withPlayerContent()
        // extra runs after the common chain, just before build.
        dispatcher.dispatch(extra(builder).build().toMCDPGTrackingEvent())
    }

    /**
     * Chooses the session id: the playable's own id when its tracking parameters have one, else a
     * new id from the provider for each reducer.
     */
    class Factory(
        private val dispatcher: MCDPGTrackingDispatcher,
        private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
        private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
        private val delayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory,
        private val coroutineContext: CoroutineContext,
    ) {
        fun create(playable: AmaliaAudioPlayable): AmaliaAudioPlayerModernPlayerTrackingReducer =
            AmaliaAudioPlayerModernPlayerTrackingReducer(
                playable = playable,
                dispatcher = dispatcher,
                trackingSceneProvider = trackingSceneProvider,
                trackingKeyFactory = trackingKeyFactory,
                sessionId = playable.trackingParameters?.sessionId ?: sessionIdFactory.new(),
                delayedLoopableTaskFactory = delayedLoopableTaskFactory,
                coroutineContext = coroutineContext,
            )
    }

    private companion object {
        /**
         * Time between heartbeats while playing.
         */
        val heartbeatInterval = 10.toDuration(DurationUnit.SECONDS)
    }
}
