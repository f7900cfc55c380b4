/*
 * Exception for a missing game genre; its message quotes the given id.
 */
package nl.garnolin.mcdpg.amalia.game.data.domain.model.exception

public class AmaliaGenreNotFoundException(
    id: String
) : Exception("Game genre '$id' not found")
