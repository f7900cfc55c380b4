package nl.garnolin.mcdpg.amalia.destination.games.navigation

/**
 * Placeholder interface for letting the games player send feedback.
 */
public interface MCDPGGamesDestinationFeedbackLauncher {}
