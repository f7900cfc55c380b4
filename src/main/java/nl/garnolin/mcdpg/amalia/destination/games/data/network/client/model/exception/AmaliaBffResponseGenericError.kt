/*
 * Error carrying a numeric code and text, both folded into its exception message.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception

internal data class AmaliaBffResponseGenericError(val code: Int, val msg: String) :
    AmaliaBffResponseException("Code: $code, Message: $msg")
