/*
 * Public entry point for starting the player. It only wraps the activity's resolve intent, so
 * callers never build the show-pass intent themselves, and a fetch of the publication always comes
 * before any game is shown.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory

import android.content.Context
import android.content.Intent
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.GamesDestinationPlayerActivity
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.AmaliaGamesDestinationPlayerConfig

/**
 * Creates the intent that plays a publication: the player first fetches the publication, then
 * passes the gates of the app (login, paywall) and shows the game.
 */
public class AmaliaGamesDestinationPlayerFactory {
    public fun create(context: Context, config: AmaliaGamesDestinationPlayerConfig): Intent =
        GamesDestinationPlayerActivity.createResolveIntent(context, config)
}
