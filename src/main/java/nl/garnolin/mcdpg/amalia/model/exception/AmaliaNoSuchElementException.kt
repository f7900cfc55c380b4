/*
 * java.util.NoSuchElementException under an Amalia name that carries only a message, with no error
 * code or map.
 */
package nl.garnolin.mcdpg.amalia.model.exception

import java.util.NoSuchElementException

class AmaliaNoSuchElementException(message: String) : NoSuchElementException(message)
