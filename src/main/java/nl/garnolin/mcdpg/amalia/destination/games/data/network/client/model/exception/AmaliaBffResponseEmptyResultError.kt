/*
 * Shared single error instance for a response that carried no expected result.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception

internal object AmaliaBffResponseEmptyResultError : AmaliaBffResponseException(
    "Expected result is null"
)
