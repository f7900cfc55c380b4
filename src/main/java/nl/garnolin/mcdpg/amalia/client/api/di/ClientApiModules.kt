/*
 * Declares the Koin definitions that the client API module contributes.
 */
package nl.garnolin.mcdpg.amalia.client.api.di

import nl.garnolin.mcdpg.amalia.client.api.MCDPGAmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.client.api.MCDPGAmaliaVideoPlayerPool
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each wrapper is a single, so every lookup shares one instance, with its constructor argument
 * resolved from another loaded module.
 */
private val clientModule: Module = module {
    single {
        MCDPGAmaliaDeviceIdProvider(deviceIdProvider = get())
    }

    single {
        MCDPGAmaliaVideoPlayerPool(playerManagerPool = get())
    }
}

public val clientApiModules: List<Module> = listOf(clientModule)
