package nl.garnolin.mcdpg.amalia.game.player.router

import android.app.Activity

/**
 * Router implementation to allow Game module to open a link in a browser
 */
fun interface MCDPGGameLinkRouter {

  /**
   * Callback when a link should be opened by the [Activity]
   */
  fun onOpenLink(activity: Activity, link: String)
}
