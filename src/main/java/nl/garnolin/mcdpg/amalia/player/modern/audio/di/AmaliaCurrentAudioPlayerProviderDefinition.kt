/*
 * Assembles the current audio player provider for Koin from the shared player owner holder and the
 * audio player factory, both resolved from the calling scope.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Explicit type arguments pick the bindings, and any parameters passed at resolution go unused.
 */
internal val AmaliaCurrentAudioPlayerProviderDefinition: Scope.(ParametersHolder) -> AmaliaCurrentAudioPlayerProvider = {
    val audioSharedPlayerOwnerHolder = get<AudioSharedPlayerOwnerHolder>()
    val audioPlayerFactory = get<AudioPlayerFactory>()
    AmaliaCurrentAudioPlayerProvider(
        sharedPlayerOwnerHolder = audioSharedPlayerOwnerHolder,
        audioPlayerFactory = audioPlayerFactory
    )
}
