/*
 * Keeps the current owner in a StateFlow. Readers can either read the property or collect the
 * flow, and both see the same single value.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

/**
 * Which playable owns the one shared player of the audio service right now; null when none does.
 * The service sets it when the player moves to another item and clears it when playback stops.
 */
internal class AudioSharedPlayerOwnerHolder {

    /**
     * Starts at null, so collectors see no owner until the service sets one.
     */
    private val currentOwnerFlowMutable = MutableStateFlow<AmaliaAudioPlayable?>(null)
    val currentOwnerFlow: StateFlow<AmaliaAudioPlayable?> = currentOwnerFlowMutable.asStateFlow()

    /**
     * Setting a value equal to the current one emits nothing, because a StateFlow drops equal
     * values.
     */
    var currentOwner: AmaliaAudioPlayable?
        get() = currentOwnerFlowMutable.value
        set(value) {
            currentOwnerFlowMutable.value = value
        }

    val currentOwnerId: String?
        get() = currentOwner?.playableId
}
