/*
 * Keeps a permission flag for each PlaybackType in a StateFlow, with every type permitted at the
 * start; callers read the current flag or observe one type's flag as a Flow.
 */
package nl.garnolin.mcdpg.amalia.player.common.playbackpermission

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType

internal class AmaliaPlaybackbackPermissionStateHolder() {

    private val allTypes: Set<PlaybackType> = buildSet { addAll(PlaybackType.all) }
    private val initialMap = allTypes.associateWith { true }
    /**
     * The map has a key for each entry of PlaybackType.all, so getValue below finds those types.
     */
    private val mutablePermittedMapFlow: MutableStateFlow<Map<PlaybackType, Boolean>> = MutableStateFlow(initialMap)
    private val permittedMapFlow: StateFlow<Map<PlaybackType, Boolean>> = mutablePermittedMapFlow.asStateFlow()
    private val permittedMap: Map<PlaybackType, Boolean> get() = permittedMapFlow.value

    fun isPermitted(type: PlaybackType): Boolean = permittedMap.getValue(type)

    /**
     * This emits whenever the whole map changes, even if this type's flag stays the same.
     */
    fun getIsPermittedFlowForType(type: PlaybackType): Flow<Boolean> = permittedMapFlow.map { it.getValue(type) }
}
