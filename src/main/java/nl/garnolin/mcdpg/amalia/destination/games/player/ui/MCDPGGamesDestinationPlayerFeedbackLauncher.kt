package nl.garnolin.mcdpg.amalia.destination.games.player.ui

import android.content.Context

/**
 * Interface to implement to launch a feedback flow.
 */
public interface MCDPGGamesDestinationPlayerFeedbackLauncher {

    /**
     * Launches the feedback flow
     *
     * @param activityContext A usable Activity context
     */
    public fun launchFeedback(activityContext: Context)
}
