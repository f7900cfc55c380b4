/*
 * Sealed base for response errors, so every subclass stays in this package and module.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception

sealed class AmaliaBffResponseException(message: String) : Exception(message)
