/*
 * Unwraps a BFF envelope into its result and throws a typed error when the envelope reports an
 * error or a success carries no result.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.AmaliaBffResponse
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception.AmaliaBffResponseEmptyResultError
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception.AmaliaBffResponseGenericError

internal fun <ResultType> AmaliaBffResponse<ResultType>.requireResult(): ResultType {
    return when (this.response) {
        // Throws even when ResultType is nullable, so a null result always counts as missing.
        AmaliaBffResponse.Type.Success -> this.result ?: throw AmaliaBffResponseEmptyResultError
        AmaliaBffResponse.Type.Error -> throw AmaliaBffResponseGenericError(this.statusCode, this.message.orEmpty())
    }
}
