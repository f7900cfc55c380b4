/*
 * Exception naming the id of a game publication that was not found.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.exception

internal class AmaliaGamePublicationNotFoundException(id: String) :
    IllegalStateException("Game publication '$id' not found")
