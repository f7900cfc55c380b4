/*
 * Fallback link router: it fetches the BrowserIntentRouter from the root scope of the shared Koin
 * container on each call and asks it to open the link.
 */
package nl.garnolin.mcdpg.amalia.game.player.router

import android.app.Activity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.util.platform.intentrouter.BrowserIntentRouter

internal class DefaultGameLinkRouter : MCDPGGameLinkRouter {
  override fun onOpenLink(
    activity: Activity,
    link: String
  ) {
    AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope
      .get<BrowserIntentRouter>()
      .openBrowser(activity, link)
  }
}
