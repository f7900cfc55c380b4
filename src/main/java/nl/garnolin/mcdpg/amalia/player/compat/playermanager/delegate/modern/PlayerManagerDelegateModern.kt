/*
 * Declares a class with a private, parameterless constructor, together with a nested internal
 * Factory.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern

import kotlinx.coroutines.CoroutineDispatcher

import nl.garnolin.mcdpg.amalia.player.compat.mapper.CompatMediaMapper
import nl.garnolin.mcdpg.amalia.player.compat.mapper.StateMapper
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver.VideoMediaIntentResolver

class PlayerManagerDelegateModern private constructor(

) {

    /**
     * Holds a media mapper, a state mapper, a video media intent resolver and a main coroutine
     * dispatcher.
     */
    internal class Factory(
        private val mediaMapper: CompatMediaMapper,
        private val stateMapper: StateMapper,
        private val mediaIntentResolver: VideoMediaIntentResolver,
        private val mainDispatcher: CoroutineDispatcher
    )
}
