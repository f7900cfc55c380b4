/*
 * On first access, gets the coordinator factory from the Koin root scope and creates one
 * coordinator, which later accesses reuse.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

internal val MCDPGVideoPlayerCoordinator: LocalVideoPlayerCoordinator by lazy {
    AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope.get<LocalVideoPlayerCoordinatorFactory>()
        .create()
}
