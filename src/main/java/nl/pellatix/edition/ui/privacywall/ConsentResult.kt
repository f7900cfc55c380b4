/*
 * Success is one shared object, while each Error carries its own exception; the companion
 * factories return both typed as the base class.
 */
package nl.pellatix.edition.ui.privacywall

/**
 * How a consent request ended: with the consent known, or with the platform's error.
 */
sealed class ConsentResult {
    data object Success : ConsentResult()
    data class Error(val exception: Exception) : ConsentResult()

    companion object {
        fun success(): ConsentResult = Success
        fun error(exception: Exception): ConsentResult = Error(exception)
    }
}
