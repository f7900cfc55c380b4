/*
 * Registers the modern player's tracking key factory and session id provider with Koin as
 * factories, so every lookup builds a new instance.
 */
package nl.garnolin.mcdpg.amalia.player.modern.tracking.di

import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import org.koin.core.module.Module
import org.koin.dsl.module

private val trackingModule = module {
    factory { AmaliaPlayerModernTrackingKeyFactory() }
    factory { AmaliaPlayerModernSessionIdProvider() }
}

internal val playerModernTrackingModule: List<Module> = listOf(trackingModule)
