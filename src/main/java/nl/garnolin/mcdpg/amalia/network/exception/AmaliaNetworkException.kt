package nl.garnolin.mcdpg.amalia.network.exception

/**
 * Failures of requests made through the Amalia HTTP clients.
 */
sealed class AmaliaNetworkException(message: String?) : Exception(message) {

    /**
     * The server answered with status [errorCode] (400 or above); [message] is the response body.
     */
    class HttpError(val errorCode: Int, override val message: String) : AmaliaNetworkException(message)

    /**
     * The request did not reach the server.
     */
    object NetworkError : AmaliaNetworkException("No network connection")
}
