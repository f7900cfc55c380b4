/*
 * Turns a network result that holds a BFF envelope into a result that holds only its payload, with
 * BFF errors as failures. toRequiredResult is the public entry point. requireResult first unwraps
 * the envelope and turns anything the envelope check throws into a Failure. withMappedException
 * then replaces HTTP errors with the converter's BFF error types. Because toRequiredResult is a
 * member extension, callers must be in this client's scope to use it.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client

import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter.AmaliaBffResponseHttpErrorConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter.requireResult
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.AmaliaBffResponse
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class BffHttpClient(
    val amaliaClient: AmaliaHttpClient,
    private val httpErrorConverter: AmaliaBffResponseHttpErrorConverter
) {
    @Suppress("TooGenericExceptionCaught")
    private inline fun <ResultType> AmaliaResult<AmaliaBffResponse<ResultType>>.requireResult(): AmaliaResult<ResultType> {
        return when (this) {
            is AmaliaResult.Success -> {
                try {
                    // An error response or a success with no result throws here, and that
                    // exception becomes a failure instead of escaping to the caller.
                    AmaliaResult.Success(this.value.requireResult())
                } catch (exception: Exception) {
                    AmaliaResult.Failure(exception)
                }
            }

            is AmaliaResult.Failure -> {
                AmaliaResult.Failure(this.e)
            }
        }
    }

    private inline fun <T> AmaliaResult<T>.withMappedException(): AmaliaResult<T> {
        return when (this) {
            is AmaliaResult.Success -> this

            is AmaliaResult.Failure -> {
                AmaliaResult.Failure(
                    when (val exception = this.e) {
                        is AmaliaNetworkException.HttpError -> httpErrorConverter.from(exception)
                        else -> exception
                    }
                )
            }
        }
    }

    fun <ResultType> AmaliaResult<AmaliaBffResponse<ResultType>>.toRequiredResult() = requireResult().withMappedException()
}
