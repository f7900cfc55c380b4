/*
 * IllegalStateException under an Amalia name that carries only a message, with no error code or
 * map.
 */
package nl.garnolin.mcdpg.amalia.model.exception

class AmaliaIllegalStateException(message: String) : IllegalStateException(message)
