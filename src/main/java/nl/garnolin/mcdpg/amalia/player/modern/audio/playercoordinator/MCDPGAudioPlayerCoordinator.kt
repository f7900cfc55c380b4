/*
 * On first access, reads the coordinator factory from the root scope of the SDK's Koin instance,
 * and keeps the result for later reads.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

/**
 * The one audio player coordinator of the SDK, made on first use.
 */
internal val MCDPGAudioPlayerCoordinator: AudioPlayerCoordinator by lazy {
    AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope.get<LocalAudioPlayerCoordinatorFactory>()
        .create()
}
