package nl.garnolin.mcdpg.amalia.destination.games

import android.content.Context

/**
 * An interface for launching URLs related to the games destination.
 *
 * This interface provides a method for opening a specific URL in the context of a provided Activity.
 * Implementing classes define the behavior for launching the URL within the given Activity context.
 */
interface MCDPGGamesDestinationUrlLauncher {

    /**
     * Triggered when a URL needs to be opened within the specified context of an Activity.
     *
     * @param activityContext The Activity context from which the URL should be opened.
     * @param url The URL to be opened.
     */
    fun onOpenUrl(activityContext: Context, url: String)
}
