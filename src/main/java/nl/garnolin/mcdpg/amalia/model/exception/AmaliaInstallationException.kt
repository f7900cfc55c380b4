/*
 * Installation failure thrown as a plain IllegalStateException with a message, so it has no code
 * or fatal flag.
 */
package nl.garnolin.mcdpg.amalia.model.exception

class AmaliaInstallationException(message: String) : IllegalStateException(message)
