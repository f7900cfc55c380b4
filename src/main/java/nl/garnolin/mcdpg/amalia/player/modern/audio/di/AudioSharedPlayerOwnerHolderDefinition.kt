/*
 * Supplies a Koin definition that creates an AudioSharedPlayerOwnerHolder with no dependencies.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call of this lambda constructs a new holder.
 */
internal val AudioSharedPlayerOwnerHolderDefinition: Scope.(ParametersHolder) -> AudioSharedPlayerOwnerHolder = {
    AudioSharedPlayerOwnerHolder()
}
