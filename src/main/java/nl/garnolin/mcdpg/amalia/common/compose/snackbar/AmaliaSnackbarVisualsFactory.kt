package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

/**
 * Amalia snackbar visuals factory.
 *
 * @property stringProvider The string provider that provides the message and label.
 */
internal class AmaliaSnackbarVisualsFactory(private val stringProvider: StringProvider) {

    /**
     * Create the snackbar visuals from an error throwable.
     *
     * @param e The [Throwable] to parse.
     * @return The [AmaliaSnackbarVisuals] that best matches the error.
     */
    fun createFrom(e: Throwable): AmaliaSnackbarVisuals {
        // Matches by equality against the NetworkError object, so any other throwable, including
        // other network exceptions, gets the generic retry message.
        return when (e) {
            AmaliaNetworkException.NetworkError -> NoInternetSnackbarVisuals(stringProvider)
            else -> GenericRetryErrorSnackbarVisuals(stringProvider)
        }
    }
}
