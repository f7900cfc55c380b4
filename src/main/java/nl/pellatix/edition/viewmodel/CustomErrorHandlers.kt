/*
 * Holds optional callbacks, each taking ErrorDisplayInformation, for no-connection and API errors.
 */
package nl.pellatix.edition.viewmodel

class CustomErrorHandlers(
    val noConnection: ((ErrorDisplayInformation) -> Unit)?,
    val apiError: ((ErrorDisplayInformation) -> Unit)?
)
