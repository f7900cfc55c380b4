/*
 * Sends link requests to the game module's own router, or to the default browser router when the
 * module has none, passing the activity supplied by the lifecycle.
 */
package nl.garnolin.mcdpg.amalia.game.player.router

import nl.garnolin.mcdpg.amalia.game.player.AmaliaGamePlayerModule
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle

internal class LinkRouter(
  gameUiModule: AmaliaGamePlayerModule,
  private val amaliaLifecycle: AmaliaLifecycle
) {
  /**
   * The router is chosen once at construction, so a router set on the module later is not picked
   * up.
   */
  private val router: MCDPGGameLinkRouter = gameUiModule.linkRouter ?: DefaultGameLinkRouter()

  fun onOpenLink(link: String) =
    amaliaLifecycle.withActivity { router.onOpenLink(it, link) }

}
