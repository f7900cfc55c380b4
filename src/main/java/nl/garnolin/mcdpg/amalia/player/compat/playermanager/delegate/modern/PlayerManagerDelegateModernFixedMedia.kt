/*
 * Declares a class together with a nested internal Factory.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern

import kotlinx.coroutines.CoroutineDispatcher

import nl.garnolin.mcdpg.amalia.player.compat.mapper.CompatMediaMapper
import nl.garnolin.mcdpg.amalia.player.compat.mapper.StateMapper

class PlayerManagerDelegateModernFixedMedia(
) {

    /**
     * Holds the same media mapper, state mapper and dispatcher as the Modern factory, but no
     * intent resolver.
     */
    internal class Factory(
        private val mediaMapper: CompatMediaMapper,
        private val stateMapper: StateMapper,
        private val mainDispatcher: CoroutineDispatcher
    ) {
    }
}
