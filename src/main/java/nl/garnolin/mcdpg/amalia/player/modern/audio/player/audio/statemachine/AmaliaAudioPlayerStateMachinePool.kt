/*
 * Keeps one state machine per media id and creates it on first request. Each new machine gets two
 * listeners attached: one that persists history and one that does tracking. Later requests with
 * the same mediaId return the existing machine, even when a different playable object is passed.
 * dispose disposes every machine and empties the pool, and getAll returns a snapshot of the
 * current machines.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.stateobserver.history.PersistHistoryStateObserverFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachine
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachineFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.observer.AmaliaAudioPlayerModernTrackingStateObserver

internal class AmaliaAudioPlayerStateMachinePool(
    private val stateMachineFactory: AmaliaAudioPlayerStateMachineFactory,
    private val persistHistoryStateObserverFactory: PersistHistoryStateObserverFactory,
    private val trackingStateObserverFactory: AmaliaAudioPlayerModernTrackingStateObserver.Factory,
) {

    /**
     * Keyed by playable.mediaId; values are added only through getOrCreateStateMachine.
     */
    private val stateMachines: MutableMap<String, AmaliaAudioPlayerStateMachine> = mutableMapOf()

    /**
     * Will get or create an [AmaliaAudioPlayerStateMachine] with all its state listeners
     */
    fun getOrCreateStateMachine(playable: AmaliaAudioPlayable): AmaliaAudioPlayerStateMachine {
        // getOrPut builds a machine only on a miss. For two playables that both have mediaId "a",
        // the second call returns the machine built from the first playable.
        return stateMachines
            .getOrPut(playable.mediaId) {
                createStateMachine(playable)
            }
    }

    fun dispose() {
        stateMachines.values.forEach { stateMachine ->
            stateMachine.dispose()
        }
        // Clearing after disposal means a later getOrCreateStateMachine call builds fresh machines
        // instead of returning disposed ones.
        stateMachines.clear()
    }

    fun getAll(): List<AmaliaAudioPlayerStateMachine> {
        // A copy, so entries added or cleared later do not change the returned list.
        return stateMachines.values.toList()
    }

    private fun createStateMachine(playable: AmaliaAudioPlayable): AmaliaAudioPlayerStateMachine {
        val stateMachine = stateMachineFactory.create(playable)

        // Listeners are attached before the machine is returned and stored, so callers never
        // receive a machine without them.
        createUniversalStateListeners(stateMachine).forEach { stateMachine.addStateListener(it) }

        return stateMachine
    }

    /**
     * Creates universal state observers for an [AmaliaAudioPlayerStateMachine]
     */
    private fun createUniversalStateListeners(
        stateMachine: AmaliaAudioPlayerStateMachine,
    ): List<AmaliaAudioPlayerStateListener> {
        // Both observers are built from the machine's own playable, which is the one the factory
        // received.
        val playable = stateMachine.playable
        return listOf(
            persistHistoryStateObserverFactory.create(playable),
            trackingStateObserverFactory.create(playable),
        )
    }
}
