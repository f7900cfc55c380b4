/*
 * Koin definitions for building media items. Each is a factory, so every injection gets a new
 * instance. The radio mapper receives the device id provider, and the media item mapper receives a
 * radio mapper.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.di

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.factory.MCDPGMediaSourceFactory
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.AmaliaMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.RadioMediaSourceMapper
import org.koin.core.module.Module
import org.koin.dsl.module

private val mediaItemModule = module {
    factory { RadioMediaSourceMapper(get<AmaliaDeviceIdProvider>()) }
    factory { AmaliaMediaItemMapper(get<RadioMediaSourceMapper>()) }
    factory { MCDPGMediaSourceFactory() }
}

/**
 * The list the app loads into Koin; it holds just the media item module.
 */
internal val playerLegacyMediaSourceModules: List<Module> = listOf(mediaItemModule)
